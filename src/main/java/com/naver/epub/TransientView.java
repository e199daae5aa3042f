/*
 * Overlay view that turns long presses into text selections on an EPUB page, draws the selection
 * handles and memo icons, and passes ordinary touches to the renderer underneath. Touches enter
 * through dispatchTouch, which sends each single-pointer event to one handler object chosen by
 * action and long-press state. A long press posts a delayed message whose handler runs selection
 * or image-detection scripts through the ScriptRunner. Script callbacks such as onBoundaryMoved
 * and addBoundary deliver script units, which fromDevice scales into view pixels before they are
 * stored and a redraw is requested through the same handler. The handler's message codes are
 * shared state: -2 redraws, -3 retries selection at a nearby offset, and non-negative codes are
 * checked as long-press ids.
 */
package com.naver.epub;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.naver.epub.api.EPubRenderer;
import com.naver.epub.api.EPubSelection;
import com.naver.epub.api.EPubUIRendering;
import com.naver.epub.api.EPubViewerListenerUser;
import com.naver.epub.api.SelectionManager;
import com.naver.epub.api.callback.EPubViewerListener;
import com.naver.epub.model.PageData;
import com.naver.epub.render.WebViewBridge;
import com.naver.epub.selection.BoundaryReconciler;
import com.naver.epub.selection.DelayedEventPoster;
import com.naver.epub.selection.DragController;
import com.naver.epub.selection.EPubSelectionOperator;
import com.naver.epub.selection.EPubTimer;
import com.naver.epub.selection.HighlightStackable;
import com.naver.epub.selection.LongPressController;
import com.naver.epub.selection.MemoIconCanvasPainter;
import com.naver.epub.selection.MotionEventRegenerator;
import com.naver.epub.selection.MovingAnchor;
import com.naver.epub.selection.PageHighlightController;
import com.naver.epub.selection.PageHighlightListener;
import com.naver.epub.selection.RelayEventHandler;
import com.naver.epub.selection.SelectedArea;
import com.naver.epub.selection.SelectedAreaQuerier;
import com.naver.epub.selection.SelectionInitializer;
import com.naver.epub.selection.UnreadableCharRemover;
import com.naver.epub.selection.event.DraggingEventHandler;
import com.naver.epub.selection.event.EventHandlerMapping;
import com.naver.epub.selection.event.IssueLongPressEventHandler;
import com.naver.epub.selection.event.MemoIconTouchEventHandler;
import com.naver.epub.selection.event.SelectingResizeEventHandler;
import com.naver.epub.selection.event.SelectionCallbackInvocationEventHandler;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;

public class TransientView extends View implements
SelectedAreaListener, ScriptRunnerUser,
EPubViewerListenerUser, PageHighlightListener,
DeviceResolutionConvertable, SelectionInitializer,
DelayedEventPoster, SelectedAreaQuerier, MotionEventRegenerator
{
    /**
     * Selection geometry in view pixels, written by onBoundaryMoved after fromDevice scaling; the
     * values stay at -1 until the first report arrives.
     */
    private float startX = -1;
    private float startY = -1;
    private float endX = -1;
    private float endY = -1;
    private float handleX = -1;
    private float handleY = -1;

    private ScriptRunner scriptRunner;
    private EPubViewerListener viewerListener;
    private EPubRenderer renderer;
    private EPubSelection selection;
    private SelectionManager selectionManager;
    private EPubReadingLocationProvider readingLocationProvider;
    /**
     * Parsed response of the last notifyHighlightData script; reset replaces it with an empty
     * boundary.
     */
    private SelectionBoundary boundary;
    /**
     * Receives this view's message codes and is also the target of postEvent, so selection helpers
     * post the same codes.
     */
    private Handler            handler;

    private EPubSelectionOperator  selectionOperator;
    private DragController         dragController;
    private PageHighlightController highlightController;
    private LongPressController longPressController;
    private BoundaryReconciler reconciler;
    /**
     * Stored by regenerateUp and used as the event time of the synthetic down built in
     * regenerateDown; it is 0 until set.
     */
    private long eventTime;

    private Bitmap selectIcon;
    private Bitmap handleIcon1;
    private Bitmap handleIcon2;
    private Bitmap memoIcon;
    private Bitmap memoIcon2;
    /**
     * Handle being dragged, set by updateAnchorAt and reset; the resize handler receives it on
     * each down event during a selection.
     */
    private MovingAnchor anchor = MovingAnchor.NONE;

    /**
     * Index of the next entry in offsets for the -3 retry chain; it returns to 0 when a long press
     * fires.
     */
    private int pointIndex;
    // offsets tried around the press point while no selection has been made yet
    private final Point[] offsets =
    { new Point(0, -2), new Point(0, 2), new Point(-2, 0),
            new Point(2, 0), new Point(0, -4), new Point(0, 4),
            new Point(-4, 0), new Point(4, 0) };

    /**
     * Decides what a long press does when no selections exist: image detection in SCROLL mode, the
     * restricted-press callback otherwise.
     */
    private EPubUIRendering.VIEWER_TYPE viewerType = EPubUIRendering.VIEWER_TYPE.PAGE;
    
    private ImageViewer imageViewer;

    /**
     * Runs initialize before the collaborators are stored, which works because the handler reads
     * them only when messages arrive. An IOException stops icon loading, so the icons after the
     * failing one stay null.
     */
    public TransientView(Context context,
            EPubRenderer renderer, EPubSelection selection,
            SelectionManager selectionManager,
            EPubReadingLocationProvider readingLocationProvider,
            ImageViewer imageViewer)
    {
        super(context);
        initialize();

        this.renderer = renderer;
        this.selection = selection;
        this.selectionManager = selectionManager;
        this.readingLocationProvider = readingLocationProvider;
        this.imageViewer = imageViewer;
        this.boundary = SelectionBoundary.empty();

        try
        {
            handleIcon1 = decodeAsset(context,
                    "image/viewer_highlight_icon01.png");
            handleIcon2 = decodeAsset(context,
                    "image/viewer_highlight_icon02.png");
            selectIcon = decodeAsset(context,
                    "image/viewer_highlight_select.png");
            memoIcon = decodeAsset(context,
                    "icon_memo.png");
            memoIcon2 = decodeAsset(context,
                    "viewer_memo_02.png");
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Closes the asset stream in finally, so the stream is released even when decoding throws.
     */
    private Bitmap decodeAsset(Context context, String path) throws IOException
    {
        InputStream in = context.getAssets().open(path);
        try
        {
            return BitmapFactory.decodeStream(in);
        }
        finally
        {
            in.close();
        }
    }

    void initialize()
    {
        pointIndex = 0;

        longPressController = new LongPressController(
                new EPubTimer() {

                    @Override
                    public long mark()
                    {
                       return System.currentTimeMillis();
                    }
                    
                });
        
        handler = new Handler()
        {

            @Override
            public void handleMessage(Message msg)
            {
                // A non-negative code is a long-press id, and checkLongPress decides whether it
                // still counts. If selections exist, the press selects text at the down point;
                // otherwise the viewer type picks image detection or the restricted callback.
                if (msg.what >= 0 && longPressController.checkLongPress(msg.what))
                {
                    if (selectionManager.hasSelections())
                    {
                        runSelectText(longPressController.getDownX(), longPressController.getDownY());
                    }
                    else
                    {
                    	if (viewerType == EPubUIRendering.VIEWER_TYPE.SCROLL)
                    		runDetectImage(longPressController.getDownX(), longPressController.getDownY());
                    	else
                    		viewerListener.onLongPressRestricted();
                    }

                    // Restarts the offset retry sequence for the next selection attempt.
                    pointIndex = 0;
                }
                else if (msg.what == -2)
                {
                    TransientView.this.invalidate();
                }
                else if (msg.what == -3
                        && longPressController.isLongPressed() == false
                        && pointIndex < offsets.length)
                {
                    // retry the selection slightly away from the press point
                    runSelectText(
                            longPressController.getDownX()
                                    + offsets[pointIndex].x,
                            longPressController.getDownY()
                                    + offsets[pointIndex].y);
                    // Each retry calls runSelectText, which schedules the next -3. At most eight
                    // retries follow the first attempt, and the chain stops early once
                    // onBoundaryMoved sets the long-press state. Offsets are view pixels added
                    // before toDevice scaling.
                    pointIndex += 1;
                }
            }

        };

        setFocusableInTouchMode(false);
        setFocusable(true);

        // The reconciler is given this view and later turns the stored geometry into drawable
        // edges in onDraw.
        reconciler = new BoundaryReconciler(this);
        highlightController = new PageHighlightController();
    }

    /**
     * Returns false when the event was also handed to the renderer and true when the selection
     * logic keeps it.
     */
    public boolean dispatchTouch(MotionEvent event)
    {
        // Multi-touch cancels any selection and sends the event straight to the renderer. If a
        // long press was still pending, a synthetic down at the recorded press point goes first.
        if (event.getPointerCount() > 1)
        {
            boolean hasPendingId = longPressController.hasPendingId();
            selection.cancelSelection();
            clear();
            if (hasPendingId)
                regenerateDown(event.getDownTime());
            renderer.handleTouchEvent(event);
            return false;
        }

        // Handlers are built fresh for each event because they capture per-event values (event and
        // down times) along with the current anchor, boundary and controllers. Each mapping pairs
        // an action with the long-press state it applies to.
        EventHandlerMapping mappings[] = new EventHandlerMapping[] {
                new EventHandlerMapping(
                        MotionEvent.ACTION_DOWN,
                        true,
                        new SelectingResizeEventHandler(dragController, anchor,
                                this)),
                new EventHandlerMapping(
                        MotionEvent.ACTION_DOWN,
                        false,
                        new IssueLongPressEventHandler(dragController,
                                longPressController, event.getEventTime(), this,
                                this)),
                new EventHandlerMapping(
                        MotionEvent.ACTION_UP,
                        true,
                        new SelectionCallbackInvocationEventHandler(
                                scriptRunner, viewerListener, boundary,
                                reconciler, this)),
                new EventHandlerMapping(
                        MotionEvent.ACTION_UP,
                        false,
                        new MemoIconTouchEventHandler(highlightController,
                                longPressController, event.getDownTime(), this,
                                viewerListener)),
                new EventHandlerMapping(MotionEvent.ACTION_MOVE, true,
                        new DraggingEventHandler(dragController, this)),
                new EventHandlerMapping(MotionEvent.ACTION_MOVE, false,
                        new RelayEventHandler(event.getDownTime(),
                                longPressController, this)) };

        // Stays true when no mapping matches, so such events reach the renderer unless the
        // long-press state is set.
        boolean handled = true;
        // Only the first matching mapping runs.
        for (EventHandlerMapping mapping : mappings)
        {
            if (mapping.matches(event.getAction(),
                    longPressController.isLongPressed()))
            {
                handled = mapping.getHandler().handle(event.getX(),
                        event.getY(), true);
                break;
            }
        }

        // A handler that returns false keeps the event from the renderer even without a selection.
        // While the long-press state is set, every single-pointer event is kept.
        if (handled && !longPressController.isLongPressed())
        {
            renderer.handleTouchEvent(event);
            return false;
        }

        return true;
    }

    /**
     * Calls refreshPage through a cast, so scriptRunner must be a WebViewBridge when this runs. It
     * then asks the page script to detect an image at the scaled point, without waiting for an
     * answer.
     */
    private void runDetectImage(float x, float y)
    {
    	((WebViewBridge) scriptRunner).refreshPage();
        float nx = toDevice(x);
        float ny = toDevice(y);
        String create = "detectImage(" + nx + ", " + ny + ");";
        scriptRunner.runScriptSilently(create);
    }
    
    /**
     * Starts a selection with two scripts: selectText runs without a response, while
     * notifyHighlightData's response replaces boundary asynchronously. The -3 message scheduled
     * 100 ms later retries at the next offset if onBoundaryMoved has not set the long-press state
     * by then.
     */
    private void runSelectText(float x, float y)
    {
        float nx = toDevice(x);
        float ny = toDevice(y);
        String create = "epubSelection.selectText(" + nx + "," + ny
                + ");";
        scriptRunner.runScriptSilently(create);
        handler.sendEmptyMessageDelayed(-3, 100);
        create = "notifyHighlightData(" + nx + ", " + ny
                + ");";
        final TransientView self = this;
        scriptRunner.runScript(create, new ScriptResponseListener()
        {
            @Override
            public void onResponse(String data, String callbackName, String callbackId, int requestId)
            {
                boundary = SelectionBoundary.parse(data, self);
            }
        });

        longPressController.cancelPress();
    }

    /**
     * Tests the START, END and STOP regions in that order and returns the first anchor that
     * accepts the touch. The tolerance passed in is two thirds of one scaled unit, for example
     * 1.33 px at density 2.
     */
    public MovingAnchor findAnchor(float x, float y)
    {
        RangeIdentifier[] identifiers = new RangeIdentifier[] {
                new RangeIdentifier(MovingAnchor.START.boundary(startX, startY,
                        endY, handleX, getWidth(), getHeight(), fromDevice(1) * 2 / 3), MovingAnchor.START),
                new RangeIdentifier(MovingAnchor.END.boundary(startX, startY, endY,
                        handleX, getWidth(), getHeight(), fromDevice(1) * 2 / 3), MovingAnchor.END),
                new RangeIdentifier(MovingAnchor.STOP.boundary(startX, startY, endY,
                        handleX, getWidth(), getHeight(), fromDevice(1) * 2 / 3), MovingAnchor.STOP) };

        for (int loop = 0; loop < 3; ++loop)
        {
            RangeIdentifier identifier = identifiers[loop];
            MovingAnchor candidate = identifier.getAnchorAt(x, y);
            if (candidate.touch(longPressController.isLongPressed(), selectionOperator))
            {
                return candidate;
            }
        }

        return MovingAnchor.NONE;
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        // Handles are drawn only while the long-press state is set; memo icons are painted in
        // every frame.
        if (longPressController.isLongPressed())
        {
            Paint paint = new Paint();
            paint.setColor(Color.BLUE);
            // Turns the stored geometry into the left, top, right and bottom edges used below.
            reconciler.reconcile(startX, startY, endY, handleX);
    
            // Handle size is two thirds of the icon size scaled by fromDevice; an 80 px icon at
            // density 2 gives 160 * 2 / 3 ≈ 106.7 px.
            RectF selectIconRect = new RectF(0, 0,
                    fromDevice(handleIcon1.getWidth()) * 2 / 3,
                    fromDevice(handleIcon1.getHeight()) * 2 / 3);
    
            // The start bar sits just left of reconciler.left, with a height taken from endX: it
            // spans from 0.2 endX above top to one endX below top.
            canvas.drawBitmap(selectIcon, null, new RectF(reconciler.left - selectIcon.getWidth(),
                    (float) (reconciler.top - endX * 0.2),
                    reconciler.left,
                    (float) (reconciler.top + endX * 1.0)), paint);
            // The first handle is centred on the left edge and sits directly above top.
            canvas.drawBitmap(handleIcon1, null, new RectF(reconciler.left - selectIconRect.width() / 2,
                    reconciler.top - selectIconRect.height(),
                    reconciler.left + selectIconRect.width() / 2, reconciler.top), paint);
    
            // The end bar sits just right of reconciler.right and rises 1.2 handleY above bottom.
            canvas.drawBitmap(selectIcon, null, new RectF(reconciler.right,
                    (float) (reconciler.bottom - handleY * 1.2),
                    reconciler.right + selectIcon.getWidth(), reconciler.bottom),
                    paint);
            // The second handle is centred under the outer edge of the end bar, below bottom.
            canvas.drawBitmap(handleIcon2, null, new RectF(reconciler.right + selectIcon.getWidth()
                    - selectIconRect.width() / 2, reconciler.bottom,
                    reconciler.right + selectIcon.getWidth()
                            + selectIconRect.width() / 2, reconciler.bottom
                            + selectIconRect.height()), paint);
        }
        highlightController.paintBoundaries(
                new MemoIconCanvasPainter(canvas, memoIcon, this),
                new MemoIconCanvasPainter(canvas, memoIcon2, this));
    }

    /**
     * Stores a boundary anchor in view pixels for paintBoundaries in onDraw.
     */
    @Override
    public void addBoundary(String id, float left, float top)
    {
        highlightController.addBoundary(id, fromDevice(left),
                fromDevice(top));
    }

    @Override
    public void clear()
    {
        reset(MovingAnchor.NONE);
    }

    @Override
    public MovingAnchor currentAnchor()
    {
    	return anchor;
    }
    
    /**
     * Calls onSelectionStarted only on the first report, because the long-press flag is set right
     * after it; later reports only update the geometry. The redraw is requested as message -2
     * rather than by calling invalidate here.
     */
    @Override
    public void onBoundaryMoved(float startX, float startY, float endX,
            float endY, float handleX, float handleY, int pageNo)
    {
        if (!longPressController.isLongPressed())
        {
            viewerListener.onSelectionStarted();
        }
        longPressController.setLongPressed();

        this.startX = fromDevice(startX);
        this.startY = fromDevice(startY);
        this.endX = fromDevice(endX);
        this.endY = fromDevice(endY);
        this.handleX = fromDevice(handleX);
        this.handleY = fromDevice(handleY);
        handler.sendEmptyMessage(-2);
    }

    @Override
    public HighlightStackable selectedHighlight()
    {
        throw new RuntimeException("should not call this method for epub2.0");
    }

    @Override
    public String selectedText()
    {
        throw new RuntimeException("should not call this method for epub2.0");
    }

    /**
     * Snapshot of the stored geometry in view pixels; -1 values mean no boundary has been
     * reported.
     */
    @Override
    public SelectedArea queryArea()
    {
        return new SelectedArea(startX, startY, endX, endY, handleX, handleY);
    }

    /**
     * Boundaries merged into the new annotation are removed from the manager and from the painted
     * set before the listener is told. resolveHighlightType may change the type, and the text is
     * cleaned before it is reported. Ends by clearing the manager's selection and this view's
     * state.
     */
    @Override
    public void onSelected(int annotationType, PageData pageData, String annotationId,
            String selectedText, String[] boundaryIds)
    {
        for (String boundaryId : boundaryIds)
        {
            selectionManager.delete(boundaryId);
            highlightController.removeBoundary(boundaryId);
        }

        int newAnnoType = resolveHighlightType(annotationType, boundaryIds);

        selectedText = new UnreadableCharRemover().removeUnreadableChars(selectedText);

        // The reading page and URI come from the chapter number and text length of the selected
        // page.
        EPubReadingLocation readingLocation = readingLocationProvider.getReadingLocation(pageData.getChapterNo(), pageData.getTextLength());
        viewerListener.onTextSelected(newAnnoType, annotationId,
                readingLocation.getPage(),
                pageData.getChapterNo(),
                readingLocation.getUri(), selectedText, boundaryIds);
        selectionManager.clearSelection(annotationId);
        clear();
    }

    /**
     * Cancels the pending press, records the given anchor, drops the parsed boundary and requests
     * a redraw; clear calls this with NONE.
     */
    @Override
    public void reset(MovingAnchor anchor)
    {
        longPressController.cancelPress();
        this.anchor = anchor;
        boundary = SelectionBoundary.empty();
        handler.sendEmptyMessage(-2);
    }
    
    /**
     * Builds the selection operator from the current scriptRunner, so setScriptRunner must run
     * first. dragController stays null until this runs, and dispatchTouch passes it to its
     * handlers.
     */
    public void attachListener(EPubViewerListener listener)
    {
        viewerListener = listener;
        selectionOperator =
        		new EPubSelectionOperator(viewerListener, scriptRunner, this);
        dragController = new DragController(selectionOperator);
    }

    @Override
    public void delete(String annotationId)
    {
        selectionManager.delete(annotationId);
        highlightController.removeBoundary(annotationId);
        clear();
    }

    @Override
    public MovingAnchor updateAnchorAt(float x, float y)
    {
        anchor = findAnchor(x, y);
        return anchor;
    }

    @Override
    public float deviceHeight()
    {
        return getHeight();
    }

    @Override
    public float deviceWidth()
    {
        return getWidth();
    }

    @Override
    public void clearBoundaries()
    {
        highlightController.clearBoundaries();
        clear();
    }

    /**
     * Lets helpers schedule this view's message codes; a non-negative what is later checked as a
     * long-press id.
     */
    @Override
    public void postEvent(int what, int timeLimit)
    {
        handler.sendEmptyMessageDelayed(what, timeLimit);
    }

    /**
     * Divides by density (densityDpi / 160) after raising values below 20 to 20. At 320 dpi, 100
     * becomes 50 and 10 becomes 20 / 2 = 10 instead of 5, so points near the top or left edge move
     * inward.
     */
    @Override
    public float toDevice(float custom)
    {
        WindowManager manager = (WindowManager) getContext().getSystemService(
                Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        float density = metrics.densityDpi / 160.0F;
        if (custom < 20)
        {
            custom = 20;
        }

        return custom / density;
    }

    /**
     * Multiplies by the same density without clamping; at 320 dpi, 50 becomes 100, so it undoes
     * toDevice only for inputs of 20 or more.
     */
    @Override
    public float fromDevice(float device)
    {
        WindowManager manager = (WindowManager) getContext().getSystemService(
                Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        float density = metrics.densityDpi / 160f;
        return device * density;
    }

    @Override
    public void setScriptRunner(ScriptRunner scriptRunner)
    {
        this.scriptRunner = scriptRunner;
    }

    /**
     * Builds a down event at the recorded press point, using the given down time and the event
     * time last stored by regenerateUp (0 if never set).
     */
    @Override
    public void regenerateDown(long time)
    {
        MotionEvent event = MotionEvent.obtain(time, eventTime,
                MotionEvent.ACTION_DOWN, longPressController.getDownX(), longPressController.getDownY(), 0);
        renderer.handleTouchEvent(event);
    }

    @Override
    public void regenerateUp(long time)
    {
        eventTime = time;
    }

	/**
	 * The restriction marker reports a restricted long press. Any other uri loses its first seven
	 * characters, and the rest is URL-decoded and opened as an image file. The uri must be at
	 * least seven characters long because substring runs outside the try; failures to open or show
	 * the file are only printed.
	 */
	@Override
	public void onHighlightTapped(String uri) {
		if ("[RESTRICT_LONGPRESS]".equals(uri)) {
			viewerListener.onLongPressRestricted();
		} else {
			String decode = uri.substring(7);
			try {
				imageViewer.showImage(new FileInputStream(URLDecoder.decode(decode, "UTF-8")), this);
				viewerListener.onViewerEvent(null, 5010);
			}catch(Exception ex) {
				ex.printStackTrace();
			}
		}
	}

    /**
     * Returns 2 when any boundary id parses to a valid highlight URI with end offset 2, otherwise
     * the given type; an empty array keeps the type.
     */
    private int resolveHighlightType(int annotationType, String[] boundaryIds)
    {
        for (String boundaryId : boundaryIds)
        {
            HighlightURI uri = HighlightURI.parse(boundaryId);
            if (uri.isValid() && uri.getEndOffset() == 2)
            {
                return 2;
            }
        }
        return annotationType;
    }
    
    /**
     * Read by the handler's long-press branch on the next press that finds no selections.
     */
    public void setViewerType(EPubUIRendering.VIEWER_TYPE type) {
    	viewerType = type;
    }

}
