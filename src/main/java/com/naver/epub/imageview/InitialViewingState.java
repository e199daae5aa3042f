/*
 * Acts as the starting state of the image viewer, where each transition also depends on whether
 * the touch lies inside the image. It asks its ImagePosition for that before choosing a
 * transition.
 */
package com.naver.epub.imageview;

import java.util.ArrayList;

/**
 * 이미지 초기 상태
 * 
 */
public class InitialViewingState extends ViewingState
{	
	private ImagePosition position;
	
	/**
	 * 이니셜 상태에 대한 Transition
	 * 
	 */
	public static class InitialTransition extends ViewingState.Transition
	{
		private boolean inside;
		
		public InitialTransition(int event, boolean withinImage, ViewingState target, TransitionAction action)
		{
			super(event, target, action);
			inside = withinImage;
		}
	}
	
	public InitialViewingState(ImagePosition position)
	{
		super("InitialViewingState");
		this.position = position;
	}
	
	@Override
	public ViewingState handleEvent(int event, float x, float y)
	{
		InitialTransition inTr;
		// The first transition whose event matches and whose inside flag equals the hit test wins,
		// and with no match the state stays as it is. The cast at the next step requires every
		// added transition to be an InitialTransition.
		for (ViewingState.Transition tr : (ArrayList<ViewingState.Transition>) transitions)
		{
			if (tr.matches(event))
			{
				inTr = (InitialTransition) tr;
				if (inTr.inside == position.containsPoint(x, y)) {
					tr.getAction().perform(x, y);
					return tr.getTarget();
				}
			}
		}
		return this;
	}
	
}
