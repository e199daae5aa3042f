/*
 * Builds and drives the reading view inside a caller-supplied FrameLayout. It clears that layout
 * and stacks a page-transition surface, the EpubWebView, an overlay holding a zoom ImageView, and
 * a touch-catching LinearLayout. It then wires a Renderer, a zoom handler, a page-move handler and
 * a gesture listener over these views. Most setting calls go to both the web view and the
 * renderer's script bridge, so the native view and the page content stay in step. The current font
 * scale, transition type and viewer type are held here and shared by the zoom, render-end and
 * touch paths. Touch events are ignored until the renderer reports it is loaded.
 */
package com.naver.epub.api;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.naver.epub.ScriptRunnerUser;
import com.naver.epub.SelectedAreaListener;
import com.naver.epub.api.callback.EPubPageListener;
import com.naver.epub.api.callback.EPubViewerListener;
import com.naver.epub.api.etc.EPubRenderEventListener;
import com.naver.epub.api.etc.TransitionConfigurationSetter;
import com.naver.epub.api.handler.PageMoveHandler;
import com.naver.epub.api.handler.PageMoveHandlerImpl;
import com.naver.epub.api.handler.ZoomHandler;
import com.naver.epub.api.handler.ZoomHandlerImpl;
import com.naver.epub.api.resource.EPubInternalResourceKey;
import com.naver.epub.api.resource.EPubInternalResourcePool;
import com.naver.epub.render.EpubWebView;
import com.naver.epub.render.Renderer;
import com.naver.epub.render.config.FontVariation;
import com.naver.epub.render.elements.EpubColor;
import com.naver.epub.selection.PageHighlightListener;
import com.naver.epub.touch.PageZoomSetter;
import com.naver.epub.touch.gesture.GestureEventHandlerImpl;
import com.naver.epub.touch.gesture.listener.EPubViewerTouchListener;
import com.naver.epub.transition.PageBitmapProviderGetter;
import com.naver.epub.transition.ProviderView;
import com.naver.epub.transition.TransitionBitmapProviderView;
import com.naver.epub.transition.TransitionConfiguration;
import com.naver.epub.transition.TransitionHandler;
import com.naver.epub.transition.TransitionUtility;
import com.naver.epub.transition.surfaceview.PageBitmapProvider;
import com.naver.epub.transition.surfaceview.Transition;
import com.naver.epub.transition.surfaceview.TransitionFactory;

import java.util.HashMap;

public class EPubRendererImpl extends EPubDelegator implements EPubRenderer, EPubSelection, PageZoomSetter, EPubRenderEventListener, TransitionConfigurationSetter {

    /**
     * Context of the root layout, kept so setTransitionType can build new transition views later.
     */
    Context context;
    private Renderer renderer;
    private TransitionUtility transitionUtility;
    private PageMoveHandler pageMoveHandler;
    private EpubWebView webView;
    private LinearLayout contentLayout;
    private EPubViewerTouchListener touchListener;
    /**
     * Current transition view, always also a SurfaceView child of rootLayout; setTransitionType
     * replaces it at index 0.
     */
    private Transition transition;
    private FrameLayout rootLayout;
    /**
     * Colour schemes keyed 1 to 4 by initColors; updateColorScheme only edits existing entries and
     * never adds new ones.
     */
    private HashMap<Integer, EpubColor> colorMap;
    private int transitionType;
    private EPubViewerListener viewerListener;
    private SelectedAreaListener selectedAreaListener;

    private FontVariation fontVariation;
    /**
     * Current font scale, returned by both getFontScale and getZoom; setFontConfig resets it to
     * the variation default.
     */
    private float fontScale;
    private ZoomHandler zoomHandler;
    private Handler handler;
    private EPubUIRendering.VIEWER_TYPE viewerType;

    protected EPubRendererImpl(EPubInternalResourcePool resourcePool, EPubViewer viewer, FrameLayout rootLayout, int transitionType, SelectedAreaListener selectedAreaListener, PageHighlightListener pageHighlightListener, ScriptRunnerUser interfaceOfJavaScript, SelectionManager selectionManager) {
        super(resourcePool, viewer);
        viewerListener = (EPubViewerListener) resourcePool.get(EPubInternalResourceKey.CALLBACK_LISTENER);
        this.transitionType = transitionType;
        this.selectedAreaListener = selectedAreaListener;
        fontVariation = new FontVariation();
        fontScale = fontVariation.getDefaultValue();
        handler = new Handler();
        // Set before setupViews because setupViews passes viewerType to the new web view; the
        // default is PAGE.
        viewerType = EPubUIRendering.VIEWER_TYPE.PAGE;
        // setupViews creates the renderer, so it must run before the renderer is put into the pool
        // on the next line.
        setupViews(rootLayout, selectedAreaListener, pageHighlightListener, interfaceOfJavaScript, selectionManager);
        resourcePool.put(EPubInternalResourceKey.RENDERER, renderer);
        initColors();
    }

    /**
     * Adds the topmost touch layer and builds the gesture chain: the transition handler feeds the
     * page-move handler, which feeds the gesture handler and then the touch listener.
     */
    private void setupTouchHandling(final Context context, final FrameLayout baseLayout, final EpubWebView webView, Transition transition, ZoomHandler zoomHandler) {
        contentLayout = new LinearLayout(context);
        baseLayout.addView(contentLayout, new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));

        // Default transition configuration; setTransitionConfiguration replaces it on this same
        // utility object.
        transitionUtility = new TransitionUtility(new TransitionConfiguration(0.1f, 0.05f));
        PageBitmapProviderGetter pageBitmapProviderGetter = new PageBitmapProviderGetter() {
            @Override
            public PageBitmapProvider getBitmapProvider() {
                return webView.getPageBitmapProvider();
            }

            @Override
            public ProviderView getProviderView() {
                // Builds a new provider view on each call, with the web view passed in two roles
                // and the UI handler.
                return new TransitionBitmapProviderView(webView, handler, webView);
            }
        };
        TransitionHandler transitionHandler = new TransitionHandler(pageBitmapProviderGetter, webView, transition, transitionUtility);
        pageMoveHandler = new PageMoveHandlerImpl(getResourcePool(), renderer, transitionHandler);
        // The cast holds because pageMoveHandler was assigned a PageMoveHandlerImpl just above.
        GestureEventHandlerImpl gestureEventHandler = new GestureEventHandlerImpl((PageMoveHandlerImpl) pageMoveHandler, zoomHandler, viewerListener);
        touchListener = new EPubViewerTouchListener(context, gestureEventHandler);
        // Clickable so the layer receives full touch sequences.
        contentLayout.setClickable(true);
    }

    private Transition createTransitionView(Context context, FrameLayout baseLayout) {
        transition = TransitionFactory.create(context, transitionType);
        // The factory result is cast to SurfaceView, so any transition type must be one or this
        // throws ClassCastException. It is added first, so it sits lowest in the stack.
        baseLayout.addView((SurfaceView) transition, new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        return transition;
    }

    private EpubWebView createWebView(Context context, FrameLayout baseLayout) {
        EpubWebView webView = new EpubWebView(context, viewerListener);
        baseLayout.addView(webView, new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        return webView;
    }

    private RelativeLayout createOverlayLayout(Context context, FrameLayout baseLayout) {
        RelativeLayout overlayLayout = new RelativeLayout(context);
        baseLayout.addView(overlayLayout, new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        return overlayLayout;
    }

    private ImageView createZoomImageView(Context context, RelativeLayout baseLayout) {
        ImageView imageView = new ImageView(context);
        // MATRIX makes the image draw through its image matrix rather than being fitted to the
        // view.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        baseLayout.addView(imageView, new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        return imageView;
    }

    private void initColors() {
        colorMap = new HashMap<Integer, EpubColor>();
        // Preset schemes for keys 1 to 4; each EpubColor takes two RGB triples.
        colorMap.put(1, new EpubColor(0, 0, 0, 255, 255, 255));
        colorMap.put(2, new EpubColor(255, 255, 255, 0, 0, 0));
        colorMap.put(3, new EpubColor(255, 0, 0, 255, 255, 255));
        colorMap.put(4, new EpubColor(0, 255, 0, 255, 255, 255));
    }

    private void setupViews(FrameLayout rootLayout, SelectedAreaListener selectedAreaListener, PageHighlightListener pageHighlightListener, ScriptRunnerUser interfaceOfJavaScript, SelectionManager selectionManager) {
        this.rootLayout = rootLayout;
        context = rootLayout.getContext();
        // After clearing, children are added in this order: transition, web view, overlay, and
        // finally the content layer. Later children draw on top, so the touch layer covers
        // everything else.
        rootLayout.removeAllViews();
        Transition transition = createTransitionView(context, rootLayout);
        webView = createWebView(context, rootLayout);
        webView.setViewerType(viewerType);
        RelativeLayout overlayLayout = createOverlayLayout(context, rootLayout);
        ImageView zoomImageView = createZoomImageView(context, overlayLayout);
        renderer = createRenderer(webView, selectedAreaListener, pageHighlightListener, interfaceOfJavaScript, selectionManager);
        zoomHandler = new ZoomHandlerImpl(renderer, this, overlayLayout, zoomImageView);
        zoomHandler.setFontVariation(fontVariation);
        setupTouchHandling(context, rootLayout, webView, transition, zoomHandler);
    }

    private Renderer createRenderer(EpubWebView webView, SelectedAreaListener selectedAreaListener, PageHighlightListener pageHighlightListener, ScriptRunnerUser interfaceOfJavaScript, SelectionManager selectionManager) {
        return new Renderer(webView, (EPubViewerListener) getResourcePool().get(EPubInternalResourceKey.CALLBACK_LISTENER), selectedAreaListener, pageHighlightListener, interfaceOfJavaScript, selectionManager);
    }

    @Override
    public void setMargin(int left, int top, int right, int bottom, EPubUIRendering.CASE_MARGIN caseMargin) {
        // The margin goes to both the web view and the bridge so that layout and page content
        // agree.
        renderer.getWebView().setPageMargin(left, top, right, bottom, caseMargin);
        renderer.getBridge().applyMargin(left, top, right, bottom, caseMargin);
    }

    @Override
    public void pause() {
        // pauseTimers acts process-wide on every WebView, not only on this one.
        renderer.getWebView().pauseTimers();
    }

    @Override
    public void setFontConfig(float[] value, float defaultValue) {
        fontVariation = new FontVariation(value, defaultValue);
        // Only the stored scale is reset; no font size is sent to the bridge here, so the page
        // keeps its size until setZoom runs.
        fontScale = defaultValue;
        zoomHandler.setFontVariation(fontVariation);
    }

    @Override
    public boolean zoomTo(float scale) {
        // With logging off, the scale is only snapped to a level and stored. With logging on, the
        // change is reported as a touch-down and touch-up pair around applyZoom, with this object
        // as the zoom setter. Either way the method returns true.
        if (!EPubViewerImpl.loggingEnabled) {
            fontScale = fontVariation.snapToLevel(scale);
        } else {
            EPubPageListener callbackListener = (EPubViewerListener) getResourcePool().get(EPubInternalResourceKey.CALLBACK_LISTENER);
            float fromScale = getFontScale();
            callbackListener.onTouchDown(null, fromScale, scale);
            fontVariation.applyZoom(scale, this);
            callbackListener.onTouchUp(null, fromScale, scale);
        }
        return true;
    }

    @Override
    public boolean updateColorScheme(int key, int originalFgRed, int originalFgGreen, int originalFgBlue, int fgRed, int fgGreen, int fgBlue) {
        EpubColor color = colorMap.get(key);
        if (color != null) {
            // setValues receives the new foreground triple first, then the original triple. An
            // unknown key returns false and adds nothing.
            color.setValues(fgRed, fgGreen, fgBlue, originalFgRed, originalFgGreen, originalFgBlue);
            return true;
        }
        return false;
    }

    @Override
    public void onRenderStart() {
        renderer.getWebView().release();
    }

    @Override
    public void resetHighlightURIs(String[] uris) {
        renderer.getBridge().initializeSelection(uris);
    }

    @Override
    public int addSelections(String[] uris) {
        renderer.getBridge().addSelections2(uris);
        // Returns the number of URIs passed in, not a count from the bridge; a null array ends in
        // a NullPointerException.
        return uris.length;
    }

    @Override
    public boolean setLineSpacing2(float value) {
        renderer.getWebView().setLineSpacing(value);
        renderer.getBridge().setLineSpace(value);
        return true;
    }

    @Override
    public boolean cancelSelection() {
        renderer.getBridge().clearSelection();
        return true;
    }

    @Override
    public boolean deleteSelection(String uri) {
        renderer.getBridge().removeHighlight(uri);
        // Also clears the selected-area listener after the highlight is removed from the page.
        selectedAreaListener.clear();
        return true;
    }

    @Override
    public float getFontScale() {
        return fontScale;
    }

    @Override
    public void resume() {
        renderer.getWebView().resumeTimers();
    }

    @Override
    public boolean handleTouchEvent(MotionEvent event) {
        // Events arriving before the renderer has loaded return false and stay unconsumed. The
        // listener is given the web view as the touched view, not contentLayout.
        if (renderer.isLoaded()) {
            return touchListener.onTouch(webView, event);
        } else {
            return false;
        }
    }

    @Override
    public void onPause() {
        // Only GL-based transitions have a surface lifecycle to pause.
        if (transition instanceof GLSurfaceView) {
            ((GLSurfaceView) transition).onPause();
        }

        // Cancels any gesture in progress and resets the paging state; onResume does not restore
        // either.
        touchListener.getComposer().cancel();
        pageMoveHandler.reset();
    }

    @Override
    public void onResume() {
        if (transition instanceof GLSurfaceView) {
            ((GLSurfaceView) transition).onResume();
        }
        webView.onResume();
    }

    @Override
    public float getZoom() {
        return fontScale;
    }

    @Override
    public void onRenderEnd() {
        // Stops web view drawing, cancels gestures and zoom, and clears the selection. It then
        // rebuilds the transition view with the current type.
        renderer.getWebView().setSkipDraw(true);
        touchListener.getComposer().cancel();
        zoomHandler.onCancel();
        selectedAreaListener.clear();
        setTransitionType(transitionType);
    }

    @Override
    public void setZoom(float scale) {
        fontScale = scale;
        // The bridge takes an integer percent, so scale 1.25 becomes 125. The cast truncates, so
        // 1.239 becomes 123.
        renderer.getBridge().setFontSize((int) (scale * 100));
    }

    @Override
    public boolean selectHighlight() {
        renderer.getBridge().convertSelectionToHighlight();
        return true;
    }

    @Override
    public boolean selectMemo() {
        renderer.getBridge().convertSelectionToMemo();
        return true;
    }

    @Override
    public void setFont(String fontName) {
        renderer.getWebView().setFont(fontName);
        renderer.getBridge().setFont(fontName);
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener listener) {
        // Sets an extra listener on the top touch layer.
        contentLayout.setOnTouchListener(listener);
    }

    @Override
    public void setTransitionConfiguration(TransitionConfiguration transitionConfiguration) {
        transitionUtility.setConfiguration(transitionConfiguration);
    }

    @Override
    public void setTransitionType(int type) {
        // Non-negative input lands in 0 to 6, so 9 becomes 2; a negative type keeps its sign, so
        // -3 stays -3.
        type = type % 7;
        transitionType = type;

        // Before touch handling exists, only the type is stored. When rebuilding, the handler's
        // transition is swapped first, then the new surface replaces the old one at index 0 so it
        // stays beneath the web view.
        if (pageMoveHandler != null) {
            Transition transition = TransitionFactory.create(context, type);
            pageMoveHandler.setTransition(transition);
            rootLayout.removeView((SurfaceView) this.transition);
            rootLayout.addView((SurfaceView) transition, 0, new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
            this.transition = transition;
        }
    }

    @Override
    public void setViewerType(EPubUIRendering.VIEWER_TYPE viewerType) {
        this.viewerType = viewerType;
        // Keeps the stored type and the web view's type the same.
        webView.setViewerType(viewerType);
    }

    @Override
    public boolean applyColorScheme(int key) {
        EpubColor color = colorMap.get(key);
        if (color != null) {
            // The scheme's original colour becomes the font colour and its main colour the
            // background, on both the web view and the bridge.
            renderer.getWebView().setCurrentFontColor(color.getOriginalColor());
            renderer.getWebView().setCurrentBackColor(color.getColor());
            renderer.getBridge().applyColors(color.getOriginalColor(), color.getColor());
            return true;
        }
        return false;
    }

    @Override
    public void stopRendering() {
        // Switching to render-when-dirty and pausing stops continuous GL frame drawing; onResume
        // is the only method here that resumes the surface.
        if (transition instanceof GLSurfaceView) {
            ((GLSurfaceView) transition).setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
            ((GLSurfaceView) transition).onPause();
        }
    }
}
