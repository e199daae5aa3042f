/*
 * Draws selection state over the reader page and turns touches into selection actions. onDraw
 * paints stored highlights and memos, the single search hit and memo icons, plus start and end
 * bars while a long press holds. change() routes each touch to the first mapping matching the
 * action and long-press state. A long press starts in trySelect, which posts a checker, and the
 * answer arrives through selected() or image(). selectHighlight and selectMemo store the active
 * selection, pass it to the operator, the manager and the page-count repository, then drop it.
 */
package com.naver.epub3.selection;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.naver.epub.ImageViewer;
import com.naver.epub.RangeIdentifier;
import com.naver.epub.SelectionBoundary;
import com.naver.epub.api.SelectionManager;
import com.naver.epub.selection.DragController;
import com.naver.epub.selection.EPubTimer;
import com.naver.epub.selection.HighlightStackable;
import com.naver.epub.selection.LongPressController;
import com.naver.epub.selection.MovingAnchor;
import com.naver.epub.selection.MultipleSelectionBoundary;
import com.naver.epub.selection.PageHighlightController;
import com.naver.epub.selection.SelectedArea;
import com.naver.epub.selection.SelectedAreaQuerier;
import com.naver.epub.selection.SelectionInitializer;
import com.naver.epub.selection.SelectionOperator;
import com.naver.epub.selection.event.DraggingEventHandler;
import com.naver.epub.selection.event.EventHandlerMapping;
import com.naver.epub.selection.event.SelectingResizeEventHandler;
import com.naver.epub3.api.EPub3Selection;
import com.naver.epub3.api.config.EPub3ViewerConfiguration;
import com.naver.epub3.model.HighlightUri;
import com.naver.epub3.model.KeyUri;
import com.naver.epub3.repository.EPub3Navigator;
import com.naver.epub3.repository.PageCountRepository;
import com.naver.epub3.selection.page.PageBoundary;
import com.naver.epub3.view.EPub3ScriptRunner;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class SelectionControlView extends View 
		implements SelectionListener, SelectionInitializer, SelectedAreaQuerier, EPub3Selection {
	
	/**
	 * onDraw picks paint by position in selectionPaintModel: index 0 for highlights, 1 for memos,
	 * 2 for search results, built from these colors in the same order.
	 */
	private static final int HIGHLIGHT_COLOR = Color.rgb(141,214,0);
	private static final int MEMO_COLOR = Color.rgb(246,221,62);
	private static final int SEARCH_COLOR = Color.rgb(0,91,255);
	
	private EPub3ScriptRunner runner;
	private SelectionOperator operator;
	private ImageViewer imageViewer;
	private PageBoundary pageBoundary;
	private SelectionManager manager;
	private EPub3HighlightURIBuilder uriBuilder;
	private EPub3Navigator ePub3Navigator;
	private EPub3ViewerConfiguration viewerConfiguration;
	private ImageInfoContainer imageInfoContainer;
	
	private Handler handler;
	/**
	 * The selection being made by long press; it is null after cancel, and the bar, anchor, text
	 * and stack methods read it without checking.
	 */
	private Selection currentSelection;
	private ArrayList<Selection> selections;
	private ArrayList<Selection> searchResults;
	private MovingAnchor anchor;
	private LongPressController pressController;
	private PageHighlightController pageController;
	private DeviceResolutionConverter resolution;
	private PainterForBar painterForBar;
	private PainterForMemoIcon painterForMemoIcon;
	private DragController dragController;
	/**
	 * Set false when trySelect posts a long-press check and true once selected() or image()
	 * answers; the checker reads it through responseNotifier.
	 */
	private boolean responseArrived;
	private LongPressResponseNotifier responseNotifier;
	private ActionUpEventBlockingHandler blockingHandler;
	private EventHandlerMapping[] mappings;
	/**
	 * Guards selections and searchResults, which onDraw reads while selection callbacks and touch
	 * handling rewrite them.
	 */
	private Object threadLockForUIandWebView;

	public SelectionControlView(Context context, SelectionManager manager, EPub3HighlightURIBuilder uriBuilder, 
			EPub3ScriptRunner runner, SelectionOperator operator, ImageViewer imageViewer, PageBoundary pageBoundary, EPub3Navigator ePub3Navigator, EPub3ViewerConfiguration viewerConfiguration, ImageInfoContainer imageInfoContainer) {
		super(context);
		this.runner = runner;
		this.operator = operator;
		this.imageViewer = imageViewer;
		this.pageBoundary = pageBoundary;
		this.manager = manager;
		this.uriBuilder = uriBuilder;
		this.ePub3Navigator = ePub3Navigator;
		this.viewerConfiguration = viewerConfiguration;
		this.imageInfoContainer = imageInfoContainer;
		this.handler = new Handler();
		this.selections = new ArrayList<Selection>();
		this.searchResults = new ArrayList<Selection>();
		this.anchor = MovingAnchor.NONE;
		// Long-press timing is measured in wall-clock milliseconds.
		this.pressController = new LongPressController(new EPubTimer() {
			@Override
			public long mark() {
				return System.currentTimeMillis();
			}
		});
		this.pageController = new PageHighlightController();
		this.resolution = new DeviceResolutionConverter(context);
		this.painterForBar = new PainterForBar(context, this.resolution);
		this.painterForMemoIcon = new PainterForMemoIcon(context,this.resolution,this.pageController);
		this.dragController = new DragController(this.operator);
		this.responseArrived = false;
		this.responseNotifier = new LongPressResponseNotifier() {
			@Override
			public boolean isResponsed() {
				return SelectionControlView.this.responseArrived;
			}
		};
		this.blockingHandler = new ActionUpEventBlockingHandler(this);
		// the first mapping that matches the touch action and long-press state handles the event
		this.mappings = new EventHandlerMapping[] {
				new EventHandlerMapping(MotionEvent.ACTION_DOWN, true, new SelectingResizeEventHandler(this.dragController,this.anchor,this.blockingHandler)),
				new EventHandlerMapping(MotionEvent.ACTION_DOWN, false, new MemoIconForEPub3TouchEventHandler(this.pageController,this.operator,this.blockingHandler)),
				new EventHandlerMapping(MotionEvent.ACTION_MOVE, true, new DraggingEventHandler(this.dragController,this)),
				new EventHandlerMapping(MotionEvent.ACTION_UP, true, new SelectionCallbackHandler(this.operator,this)),
				new EventHandlerMapping(MotionEvent.ACTION_UP, false, this.blockingHandler)
		};
		this.threadLockForUIandWebView = new Object();
		this.selectionPaintModel = new PaintModel[] {
			new PaintModel(HIGHLIGHT_COLOR,60),
			new PaintModel(MEMO_COLOR,60),
			new PaintModel(SEARCH_COLOR,60)
		};
	}

	@Override
	public void reset(MovingAnchor anchor) {
		// Stores the anchor, drops the active selection and long press, and schedules a redraw.
		this.anchor = anchor;
		this.cancel();
		this.clearSelectionDrawings();
	}

	@Override
	public void cancel() {
		this.pressController.cancelPress();
		this.currentSelection = null;
	}

	@Override
	public boolean change(int motionEvent, float x, float y) {
		synchronized (this.threadLockForUIandWebView) {
			// Any touch hides the current search hit from the next redraw.
			this.searchResults.clear();
		}
		for(EventHandlerMapping mapping : this.mappings){
			if( mapping.matches(motionEvent, this.pressController.isLongPressed()) ){
				// Only the first matching mapping runs and its result is inverted; with no match
				// the touch is reported as false.
				return !mapping.getHandler().handle(x, y, false);
			}
		}
		return false;
	}

	@Override
	public MovingAnchor updateAnchorAt(float x, float y) {
		// Each identifier is built from the active selection's bar locations and the view size at
		// scale 1, so currentSelection must be non-null here.
		RangeIdentifier[] identifiers = new RangeIdentifier[] {
				new RangeIdentifier(MovingAnchor.START.boundary(
						this.currentBeginLocation().x, 
						this.currentBeginLocation().y, 
						this.currentEndLocation().x, 
						this.currentEndLocation().y, 
						this.getWidth(), this.getHeight(), 1f), MovingAnchor.START),
				new RangeIdentifier(MovingAnchor.END.boundary(
						this.currentBeginLocation().x, 
						this.currentBeginLocation().y, 
						this.currentEndLocation().x, 
						this.currentEndLocation().y, 
						this.getWidth(), this.getHeight(), 1f), MovingAnchor.END),
				new RangeIdentifier(MovingAnchor.STOP.boundary(
						this.currentBeginLocation().x, 
						this.currentBeginLocation().y, 
						this.currentEndLocation().x, 
						this.currentEndLocation().y, 
						this.getWidth(), this.getHeight(), 1f), MovingAnchor.STOP)
		};
		// START, END and STOP are tried in that order; the first anchor that accepts the touch in
		// the current long-press state is kept in the field and returned.
		for(RangeIdentifier identifier : identifiers){
			this.anchor = identifier.getAnchorAt(x, y);
			if( this.anchor.touch(this.pressController.isLongPressed(),this.operator) ){
				return this.anchor;
			}
		}
		// No candidate accepted the touch, so the anchor is cleared to NONE.
		return this.anchor = MovingAnchor.NONE;
	}
	
	private void clearSelectionDrawings(){
		// The invalidate is posted to the handler, which runs on the looper of the thread that
		// built the view, so callers on other threads can request a redraw.
		this.handler.post(new Runnable() {
			@Override
			public void run() {
				SelectionControlView.this.invalidate();
			}
		});
	}

	@Override
    public void onDraw(Canvas canvas) {
		SelectionPainter painter = new SelectionPainter();
		synchronized (this.threadLockForUIandWebView) {
			for(Selection s : this.selections){
				// Memos use paint model 1, all other stored selections model 0.
				painter.draw(canvas, s,this.selectionPaintModel[(s.isMemo())?1:0].paint());
			}
			for(Selection r : this.searchResults){
				painter.draw(canvas, r,this.selectionPaintModel[2].paint());
			}
		}
		this.painterForMemoIcon.draw(canvas);
		
		// Start and end bars appear only while a long press is active, and need currentSelection
		// set.
		if( this.pressController.isLongPressed() ){
			this.painterForBar.draw(canvas, this.currentSelection, 
				this.currentBeginLocation(), 
				this.currentEndLocation());
		}
    }

	@Override
	public void selected(Selection selection) {
		// Coordinates are rewritten in place before storing; setting the long-press flag switches
		// the touch mappings to their long-press handlers.
		this.currentSelection = this.convertFromWebToDeviceResolution(selection);
		this.pressController.setLongPressed();
		this.responseArrived = true;
		this.clearSelectionDrawings();
	}
	
	@Override
	public void image(final String imageUrl) {
		this.cancel();
		this.responseArrived = true;
		// The image is fetched on a new thread so the network read stays off the handler's thread;
		// an IOException is only printed and no image is shown.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					URLConnection conn = (URLConnection) FirebasePerfUrlConnection.instrument(new URL(imageUrl).openConnection());
					imageViewer.showImage(conn.getInputStream(), resolution);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	@Override
	public void trySelect(float x, float y) {
		String imageSrc = this.imageInfoContainer.getImageSrc(x, y);
		// An image under the touch point takes precedence over text selection.
		if( imageSrc != null ){
			this.image(imageSrc);
			return;
		}
		this.cancel();
		// Clearing the flag before posting lets the checker see that no answer has arrived yet for
		// this press.
		this.responseArrived = false;
		LongPressCheckRunner checker = new LongPressCheckRunner(
			x,
			y,
			this.pressController,this.responseNotifier,this.handler,this.resolution, this.runner);
		this.handler.post(checker);
	}

	@Override
	public void currentSelections(Selection[] selections) {
		// Lists and memo icon boundaries are cleared first, then refilled in a second locked block
		// after reset, so the new array fully replaces the old one.
		synchronized (this.threadLockForUIandWebView) {
			this.selections.clear();
			this.searchResults.clear();
			this.pageController.clearBoundaries();
		}
		this.reset(MovingAnchor.NONE);
		synchronized (this.threadLockForUIandWebView) {
			for(Selection s : selections){
				this.selections.add(this.convertFromWebToDeviceResolution(s));
				// Memos also register an icon boundary from pageBoundary.rightBorder of the
				// selection's left and topBorder of its top, read after the in-place conversion.
				if( s.isMemo() ){
					this.pageController.addBoundary(
						s.uri(),
						pageBoundary.rightBorder(s.left()), 
						pageBoundary.topBorder(s.top()));
				}
			}
		}
		this.clearSelectionDrawings();
	}
	
	@Override
	public void search(Selection selection) {
		synchronized (this.threadLockForUIandWebView) {
			this.searchResults.clear();
			// Only one search hit is kept at a time.
			this.searchResults.add(this.convertFromWebToDeviceResolution(selection));
		}
		this.clearSelectionDrawings();
	}
	
	@Override
	public boolean selectHighlight() {
		if( this.currentSelection != null ){
			// The type value 1 is used both in the built URI and in the operator.highlight call
			// below; selectMemo uses 2.
			String uri = this.uriBuilder.buildWith(
				1, 
				this.currentSelection.cfipath);
			// A URI that already exists is refused with false, and the active selection stays in
			// place.
			if( this.duplicatedHighlight(uri) ){
				return false;
			}
			this.currentSelection.applyUri(uri);
			synchronized (this.threadLockForUIandWebView) {
				this.selections.add(this.currentSelection);
			}
			this.operator.highlight(
				1, 
				uri,
				this.currentSelection.cfipath.start, 
				this.currentSelection.cfipath.end);
			this.manager.clearSelection( uri );
			this.addToPageCountRepository(uri);
			// Cancel drops the active selection after it has been stored, so it now draws only as
			// a stored highlight.
			this.cancel();
			this.invalidate();
			return true;
		}
		return false;
	}

	@Override
	public boolean selectMemo() {
		if( this.currentSelection != null ){
			// Unlike selectHighlight, no duplicate check is made before adding the memo.
			String uri = this.uriBuilder.buildWith(
				2, 
				this.currentSelection.cfipath);
			this.currentSelection.applyUri(uri);
			synchronized (this.threadLockForUIandWebView) {
				this.selections.add(this.currentSelection);
			}
			// Registering the boundary lets the memo icon be drawn and touched.
			this.pageController.addBoundary(
				uri,
				this.pageBoundary.rightBorder(this.currentSelection.left()), 
				this.pageBoundary.topBorder(this.currentSelection.top()));
			this.operator.highlight(
				2, 
				uri,
				this.currentSelection.cfipath.start, 
				this.currentSelection.cfipath.end);
			this.manager.clearSelection(uri);
			this.addToPageCountRepository(uri);
			this.cancel();
			this.invalidate();
			return true;
		}
		return false;
	}

	@Override
	public boolean cancelSelection() {
		this.cancel();
		return true;
	}

	@Override
	public SelectedArea queryArea() {
		// Begin point is the first line's top-left and end point the last line's bottom-right,
		// each with that line's height.
		return new SelectedArea(
			this.currentBeginLocation().x,
			this.currentBeginLocation().y,
			this.currentBeginLocation().h,
			this.currentEndLocation().x,
			this.currentEndLocation().y,
			this.currentEndLocation().h);
	}

	@Override
	public void resetHighlightURIs(String[] uris) {
		this.manager.addSelectionUris(uris, true);
		if( uris != null ){
			// Each URI is also recorded in the page-count repository against the current page.
			for(String uri : uris){
				this.addToPageCountRepository(uri);
			}
		}
		this.clearSelectionDrawings();
	}
	
	@Override
	public String selectedText() {
		// Requires an active selection, since currentSelection is null after cancel.
		return this.currentSelection.text;
	}

	@Override
	public MovingAnchor currentAnchor() {
		return this.anchor;
	}
	
	@Override
	public boolean deleteSelection(String uri) {
		this.operator.delete(uri);
		this.pageController.removeBoundary( uri );
		synchronized (this.threadLockForUIandWebView) {
			// Every stored selection with this URI is removed; i steps back after each removal so
			// the element shifted into slot i is also checked.
			for(int i=0; i<this.selections.size(); i++){
				if( this.selections.get(i).equalsWith(uri) ){
					this.selections.remove(i);
					i--;
				}
			}
		}
		this.manager.delete(uri);
		this.removeFromPageCountRepository(uri);
		this.cancel();
		this.clearSelectionDrawings();
		// Always reports success.
		return true;
	}
	
	@Override
	public HighlightStackable selectedHighlight() {
		ArrayList<SelectionBoundary> hls = new ArrayList<SelectionBoundary>();
		// A stored selection carrying the active selection's own URI wins alone: earlier overlaps
		// are discarded and the scan stops. Otherwise every non-memo selection intersecting the
		// active one is collected.
		for(Selection s : this.selections){
			if( this.currentSelection.equalsWith(s.uri()) ){
				hls.clear();
				hls.add(s.boundary());
				break;
			}
			if(!s.isMemo() && s.intersect(this.currentSelection)){
				hls.add(s.boundary());
			}
		}
		// With no match an empty URI list is returned instead of null.
		if( hls.size() <= 0 ){
			return new HighlightStackable() {
				@Override
				public String[] stackedHLURIs() {
					return new String[0];
				}
			};
		}
		return new MultipleSelectionBoundary(hls.toArray(new SelectionBoundary[0]));
	}
	
	@Override
	public int addSelections(String[] uris) {
		if( uris != null ){
			// Returns the number of URIs processed, equal to the array length, or 0 for null.
			int i=0;
			for(String uri : uris){
				this.manager.clearSelection(uri);
				this.addToPageCountRepository(uri);
				i++;
			}
			return i;
		}
		return 0;
	}
	
	private BarLocator currentBeginLocation(){
		// Example: a first line rect with left 10, top 20, bottom 50 gives a bar at (10, 20) with
		// height 30.
		return new BarLocator(
				currentSelection.positions[0].rect.left,
				currentSelection.positions[0].rect.top,
				currentSelection.positions[0].rect.bottom - currentSelection.positions[0].rect.top);
	}
	
	private BarLocator currentEndLocation(){
		// Uses the last line's bottom-right corner; with one line, begin and end come from the
		// same rect.
		return new BarLocator(
				currentSelection.positions[currentSelection.positions.length-1].rect.right,
				currentSelection.positions[currentSelection.positions.length-1].rect.bottom,
				currentSelection.positions[currentSelection.positions.length-1].rect.bottom - 
				currentSelection.positions[currentSelection.positions.length-1].rect.top);
	}
	
	private boolean duplicatedHighlight(String uri){
		for(Selection s : this.selections){
			if(s.uri().equals(uri))return true;
		}
		return false;
	}
	
	private void addToPageCountRepository(String uriString){
		HighlightUri highlightUri = new HighlightUri(uriString);
		// The key joins the URI's first index and its location with a comma, so index 3 and
		// location L give "3,L".
		KeyUri keyUri = new KeyUri(highlightUri.getIndices()[0] + "," + highlightUri.getLocation());
		// -1 is stored when the navigator has no page info.
		int cfiPathPageNoInfo = -1;
		if (this.ePub3Navigator.getPageInfo() != null) {
			cfiPathPageNoInfo = this.ePub3Navigator.getPageInfo().getPageNo();
		}
		// The page map is looked up per viewer configuration key.
		this.getPageCountRepository().getCfiPathPageNoInfo(this.viewerConfiguration.getConfigurationKey()).put(keyUri, cfiPathPageNoInfo);
	}

	private PageCountRepository getPageCountRepository() {
		return this.viewerConfiguration.getPageCountRepository();
	}

	private void removeFromPageCountRepository(String uriString){
		HighlightUri highlightUri = new HighlightUri(uriString);
		// Builds the same key as addToPageCountRepository so the entry recorded there is removed.
		KeyUri keyUri = new KeyUri(highlightUri.getIndices()[0] + "," + highlightUri.getLocation());
		getPageCountRepository().getCfiPathPageNoInfo(this.viewerConfiguration.getConfigurationKey()).remove(keyUri);
	}

    private PaintModel[] selectionPaintModel;

    protected Selection convertFromWebToDeviceResolution(Selection selection) {
        // Rects are converted in place and the same Selection is returned, so each Selection must
        // pass through here only once.
        for (Selection.Line l : selection.positions) {
            this.convertFromWebToDeviceResolution(l.rect);
        }
        return selection;
    }

    protected Selection.LineRect convertFromWebToDeviceResolution(Selection.LineRect r) {
        // Each edge goes through resolution.fromDevice and is truncated to int, so 12.7 becomes
        // 12.
        r.left = (int) this.resolution.fromDevice(r.left);
        r.top = (int) this.resolution.fromDevice(r.top);
        r.right = (int) this.resolution.fromDevice(r.right);
        r.bottom = (int) this.resolution.fromDevice(r.bottom);
        return r;
    }
}
