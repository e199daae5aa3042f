/*
 * Carries out selection commands by running scripts in the page and reporting changes to the
 * viewer listener.
 */
package com.naver.epub.selection;

import com.naver.epub.DeviceResolutionConvertable;
import com.naver.epub.ScriptRunner;
import com.naver.epub.api.callback.EPubViewerListener;

public class EPubSelectionOperator implements SelectionOperator {
	private ScriptRunner scriptRunner;
	private EPubViewerListener viewerListener;
	private DeviceResolutionConvertable converter;

	public EPubSelectionOperator(EPubViewerListener viewerListener,
			ScriptRunner scriptRunner, DeviceResolutionConvertable converter) {
		this.viewerListener = viewerListener;
		this.scriptRunner = scriptRunner;
		this.converter = converter;
	}

	/**
	 * Coordinates are converted to device units and truncated to int before being put into the
	 * script text.
	 */
	public void changeEndPosition(float x, float y) {
		scriptRunner
				.runScriptSilently("epubSelection.setEndPos("
						+ (int) converter.toDevice(x) + ", "
						+ (int) converter.toDevice(y) + ");");
	}

	/**
	 * Same conversion as changeEndPosition, but it moves the start of the selection.
	 */
	public void changeStartPosition(float x, float y) {
		scriptRunner
				.runScriptSilently("epubSelection.setStartPos("
						+ (int) converter.toDevice(x) + ", "
						+ (int) converter.toDevice(y) + ");");
	}

	/**
	 * The page selection is cleared first, and only then is the listener told that the selection
	 * was removed.
	 */
	public void clear() {
		scriptRunner.runScriptSilently("epubSelection.clearSelection();");
		viewerListener.onSelectionRemoved();
	}

	public void delete(String uri) {
	}

	public void highlight(int pageIndex, String uri, String text, String tag) {
	}

	public void memo(int pageIndex, int x, int y, int selectionLength,
			String[] memoURIs) {

	}

	/**
	 * Makes no script call; it only notifies the listener.
	 */
	public void resume() {
		viewerListener.onSelectionCleared();
	}

	/**
	 * Forwards every argument unchanged to the listener's highlight callback.
	 */
	public void select(int pageIndex, int x, int y, int selectionLength,
			String highlightUri, String text, String[] possibleMemoURIs) {
		viewerListener.onHighlightChanged(pageIndex, x, y, selectionLength,
				highlightUri, text, possibleMemoURIs);
	}
}
