/*
 * Keeps the icon positions of the highlights on a page, finds the ones under a touch point, and
 * paints them. Boundaries are added as zero-size points and get their size from a painter during
 * paintBoundaries. Reads that walk the shared list lock it, and boundaries with equal tops are
 * drawn as one stacked icon.
 */
package com.naver.epub.selection;

import com.naver.epub.IconPainter;
import com.naver.epub.SelectionBoundary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class PageHighlightController implements PageHighlightListener {
	/**
	 * Pairs one drawn icon with the boundary it is drawn at; changing the painter resizes that
	 * boundary to the new icon.
	 */
	private static class PaintElement {
		private SelectionBoundary boundary;
		private IconPainter painter;

		public PaintElement(SelectionBoundary boundary, IconPainter painter) {
			this.painter = painter;
			this.boundary = boundary;
			updateIconSize();
		}

		private void updateIconSize() {
			boundary.setSize(painter.getWidth(), painter.getHeight());
		}

		public void paint() {
			painter.draw(boundary.left, boundary.top, boundary.right, boundary.bottom);
		}

		/**
		 * Uses exact float equality, so only tops that are exactly the same merge into one stacked
		 * icon.
		 */
		public boolean matchesTop(float top) {
			return boundary.top == top;
		}

		public void setPainter(IconPainter painter) {
			this.painter = painter;
			updateIconSize();
		}
	}

	/**
	 * Shared with callers on other threads; each iteration below holds the list's own lock, as
	 * synchronized lists need.
	 */
	private List boundaries = Collections.synchronizedList(new ArrayList());

	/**
	 * The first element with the same top switches to the stacked painter and absorbs this
	 * boundary, which is resized but not drawn again. Tops 50, 50 and 80 give two elements, with
	 * the top-50 one stacked.
	 */
	private PaintElement findOrCreateElement(SelectionBoundary boundary,
			ArrayList paintElements, IconPainter plainPainter,
			IconPainter stackedPainter) {
		for (Iterator it = paintElements.iterator(); it.hasNext();) {
			PaintElement paintElement = (PaintElement) it.next();
			if (paintElement.matchesTop(boundary.top)) {
				boundary.setSize(stackedPainter.getWidth(), stackedPainter.getHeight());
				paintElement.setPainter(stackedPainter);
				return paintElement;
			}
		}

		PaintElement paintElement = new PaintElement(boundary, plainPainter);
		paintElements.add(paintElement);
		return paintElement;
	}

	/**
	 * Passes ratioX and ratioY into hitTest with a fixed zero between them and returns the hits in
	 * list order.
	 */
	private SelectionBoundary[] collectBoundariesAt(float x, float y,
			float ratioX, float ratioY) {
		ArrayList result = new ArrayList();
		synchronized (boundaries) {
			for (Iterator it = boundaries.iterator(); it.hasNext();) {
				SelectionBoundary boundary = (SelectionBoundary) it.next();
				if (boundary.hitTest(x, y, ratioX, 0, ratioY, ratioY))
					result.add(boundary);
			}
		}
		return (SelectionBoundary[]) result.toArray(new SelectionBoundary[0]);
	}

	/**
	 * Tries three hit tests in turn, with ratios (0,0), then (1,0), then (1,0.5); the first pass
	 * that finds anything decides the result. One hit comes back as it is, several are wrapped in
	 * a MultipleSelectionBoundary, and none gives SelectionBoundary(false).
	 */
	public SelectionBoundary boundaryAt(float x, float y) {
		SelectionBoundary[] exactBoundaries = collectBoundariesAt(x, y, 0, 0);
		if (exactBoundaries.length > 0) {
			if (exactBoundaries.length == 1)
				return exactBoundaries[0];
			else
				return new MultipleSelectionBoundary(exactBoundaries);
		}

		SelectionBoundary[] nearBoundaries = collectBoundariesAt(x, y, 1.0f, 0);
		if (nearBoundaries.length > 0) {
			if (nearBoundaries.length == 1)
				return nearBoundaries[0];
			else
				return new MultipleSelectionBoundary(nearBoundaries);
		}

		SelectionBoundary[] fatBoundaries = collectBoundariesAt(x, y, 1.0f, 0.5f);
		if (fatBoundaries.length > 0) {
			if (fatBoundaries.length == 1)
				return fatBoundaries[0];
			else
				return new MultipleSelectionBoundary(fatBoundaries);
		}
		return new SelectionBoundary(false);
	}

	/**
	 * A URI already held by a visible boundary is ignored, so repeated adds do not stack; the new
	 * boundary is a zero-size point at (x,y).
	 */
	public void addBoundary(String uri, float x, float y) {
		synchronized (boundaries) {
			for (Iterator it = boundaries.iterator(); it.hasNext();) {
				SelectionBoundary boundary = (SelectionBoundary) it.next();
				if (boundary.isVisible() && boundary.uri.equals(uri))
					return;
			}
			boundaries.add(new SelectionBoundary(x, y, x, y, uri));
		}
	}

	/**
	 * Groups under the lock but draws after releasing it, and returns the number of icons drawn,
	 * which is the number of distinct tops rather than of boundaries.
	 */
	public int paintBoundaries(IconPainter plainPainter, IconPainter stackedPainter) {
		ArrayList paintElements = new ArrayList();
		synchronized (boundaries) {
			for (Iterator it = boundaries.iterator(); it.hasNext();) {
				SelectionBoundary boundary = (SelectionBoundary) it.next();
				findOrCreateElement(boundary, paintElements, plainPainter,
						stackedPainter);
			}
		}
		for (Iterator it = paintElements.iterator(); it.hasNext();) {
			PaintElement el = (PaintElement) it.next();
			el.paint();
		}
		return paintElements.size();
	}

	public void clearBoundaries() {
		boundaries.clear();
	}

	/**
	 * Removes only the first boundary whose URI matches.
	 */
	public void removeBoundary(String uri) {
		for (int i = 0; i < boundaries.size(); i++) {
			SelectionBoundary boundary = (SelectionBoundary) boundaries.get(i);
			if (boundary.uri.equals(uri)){
				boundaries.remove(i);
				break;
			}
		}
	}
}
