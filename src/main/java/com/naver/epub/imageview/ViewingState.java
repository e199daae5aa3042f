package com.naver.epub.imageview;

import java.util.ArrayList;

/**
 * 뷰 상태 베이스 클래스
 * 
 */
public class ViewingState
{
	/**
	 * Raw list of Transition objects, checked in the order they were added.
	 */
	protected ArrayList transitions;
	private String name;
	
	/**
	 * 이벤트 발생시 상태 전이 클래스. 현재 상태 메서드를 호출하여 다음 상태를 가져오는데 쓰임.
	 * 
	 */
	public static class Transition
	{
		private int event;
		private ViewingState target;
		private TransitionAction action;
		
		public Transition(int event, ViewingState target, TransitionAction action)
		{
			this.event = event;
			this.target = target;
			this.action = action;
		}
		
		/**
		 * 상태 변경시 액션 가져오기
		 * @return 액션 객체
		 */
		public TransitionAction getAction()
		{
			return action;
		}
		
		/**
		 * 현재 event가 파라미터와 일치하는지 
		 * @param event 이벤트 코드
		 * @return true; 일치, false; 일치 안함.
		 */
		public boolean matches(int event)
		{
			return this.event == event;
		}
		
		/**
		 * 전이할 다음 상태를 가져옴.
		 * @return 다음 상태
		 */
		public ViewingState getTarget()
		{
			return target;
		}
	}
	
	/**
	 * 상태 변경시 액션 베이스 클래스
	 * 
	 */
	public static class TransitionAction
	{
		/**
		 * 액션 수행
		 * @param x 이벤트가 발생한 x 좌표
		 * @param y 이벤트가 발생한 y 좌표
		 */
		public void perform(float x, float y)
		{
		}
	}
	
	public ViewingState(String name)
	{
		transitions = new ArrayList();
		this.name = name;
	}
	
	/**
	 * 전이 추가
	 * @param tr 전이 
	 */
	public void addTransition(Transition tr)
	{
		transitions.add(tr);
	}
	
	/**
	 * 이벤트 처리 메서드
	 * @param event 발생한 이벤트 코드
	 * @param x 이벤트 발생 x좌표
	 * @param y 이벤트 발생 y좌표
	 * @return 다음 상태
	 */
	public ViewingState handleEvent(int event, float x, float y)
	{
		// The first transition for the event wins. Its action runs with the event point, then its
		// target becomes the next state. Unmatched events keep this state.
		for (Object o : transitions)
		{
			Transition tr = (Transition) o;
			if (tr.matches(event))
			{
				tr.getAction().perform(x, y);
				return tr.getTarget();
			}
		}
		return this;
	}
}
