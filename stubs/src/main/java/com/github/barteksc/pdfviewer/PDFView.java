/*
 * Stand-in for the com.github.barteksc.pdfviewer library (the 2.x line is not served): a view that
 * opens a PDF through com.shockwave.pdfium (itself handed on to Apache PDFBox) and draws its pages
 * in a row (swipeHorizontal) or a column, each as wide as the view, at zoom 1. With swipe on, a
 * drag moves between pages; a tap goes to the OnTapListener.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.github.barteksc.pdfviewer.util.Util;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.IOException;

public class PDFView extends RelativeLayout {

    private static final String TAG = PDFView.class.getSimpleName();

    private final PdfiumCore pdfiumCore;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;

    private PdfDocument pdfDocument;
    private Runnable loadCompleteCall;

    /** Document page index of each page shown, in order. */
    private int[] pages = new int[0];
    /** Rendered bitmaps of the pages in sight; null for the others. */
    private Bitmap[] pageBitmaps = new Bitmap[0];
    /** Size in points of the first page shown; every page is drawn at its proportions. */
    private float pageWidth;
    private float pageHeight;

    private boolean swipeHorizontal;
    private boolean enableSwipe;
    private int spacingPx;
    private OnTapListener onTapListener;

    /** Index in pages of the page at the start of the view. */
    private int currentPage;
    /** Distance of a drag in progress along the swipe axis. */
    private float dragOffset;
    private boolean dragging;
    private float downX;
    private float downY;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
        pdfiumCore = new PdfiumCore(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /**
     * Opens the file at once; onLoad is called from the main looper afterwards.
     */
    private void load(Configurator configurator) {
        recycle();
        try {
            pdfDocument = pdfiumCore.newDocument(ParcelFileDescriptor.open(configurator.file, ParcelFileDescriptor.MODE_READ_ONLY));
        } catch (IOException e) {
            Log.e(TAG, "load pdf error", e);
            return;
        }
        int documentPageCount = pdfiumCore.getPageCount(pdfDocument);
        if (configurator.pageNumbers != null) {
            pages = configurator.pageNumbers;
        } else {
            pages = new int[documentPageCount];
            for (int i = 0; i < documentPageCount; i++) {
                pages[i] = i;
            }
        }
        pageBitmaps = new Bitmap[pages.length];
        pdfiumCore.openPage(pdfDocument, pages[0]);
        pageWidth = pdfiumCore.getPageWidthPoint(pdfDocument, pages[0]);
        pageHeight = pdfiumCore.getPageHeightPoint(pdfDocument, pages[0]);

        swipeHorizontal = configurator.swipeHorizontal;
        enableSwipe = configurator.enableSwipe;
        spacingPx = Util.getDP(getContext(), configurator.spacing);
        onTapListener = configurator.onTapListener;
        currentPage = Math.max(0, Math.min(configurator.defaultPage, pages.length - 1));
        invalidate();

        if (configurator.onLoadCompleteListener != null) {
            loadCompleteCall = () -> configurator.onLoadCompleteListener.loadComplete(documentPageCount);
            handler.post(loadCompleteCall);
        }
    }

    private void recycle() {
        handler.removeCallbacks(loadCompleteCall);
        if (pdfDocument != null) {
            pdfiumCore.closeDocument(pdfDocument);
            pdfDocument = null;
        }
        pages = new int[0];
        pageBitmaps = new Bitmap[0];
        currentPage = 0;
        dragOffset = 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    public PdfDocument.Meta getDocumentMeta() {
        return pdfiumCore.getDocumentMeta(pdfDocument);
    }

    /**
     * This view does not zoom.
     */
    public float getZoom() {
        return 1;
    }

    public int getPageCount() {
        return pages.length;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * The view's width; before the view has a size, the page width in points taken as dp.
     */
    public float getOptimalPageWidth() {
        return getWidth() == 0 ? pageWidth * getResources().getDisplayMetrics().density : getWidth();
    }

    public float getOptimalPageHeight() {
        return pageWidth == 0 ? 0 : (float) Math.floor(getOptimalPageWidth() * pageHeight / pageWidth);
    }

    public float getCurrentXOffset() {
        return swipeHorizontal ? swipeOffset() : crossOffset();
    }

    public float getCurrentYOffset() {
        return swipeHorizontal ? crossOffset() : swipeOffset();
    }

    private float pageLength() {
        return swipeHorizontal ? getOptimalPageWidth() : getOptimalPageHeight();
    }

    /**
     * Along the swipe axis the current page starts at the view's start, moved by a drag in
     * progress but never past the first or last page; pages shorter than the view are centred.
     */
    private float swipeOffset() {
        float viewLength = swipeHorizontal ? getWidth() : getHeight();
        float contentLength = pages.length * (pageLength() + spacingPx) - spacingPx;
        if (contentLength < viewLength) {
            return (viewLength - contentLength) / 2;
        }
        float offset = -currentPage * (pageLength() + spacingPx) + dragOffset;
        return Math.max(viewLength - contentLength, Math.min(0, offset));
    }

    /**
     * Across the swipe axis a page shorter than the view is centred.
     */
    private float crossOffset() {
        float viewLength = swipeHorizontal ? getHeight() : getWidth();
        float pageCross = swipeHorizontal ? getOptimalPageHeight() : getOptimalPageWidth();
        return pageCross < viewLength ? (viewLength - pageCross) / 2 : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = (int) getOptimalPageWidth();
        int height = (int) getOptimalPageHeight();
        float step = pageLength() + spacingPx;
        for (int i = 0; i < pages.length; i++) {
            float left = getCurrentXOffset() + (swipeHorizontal ? i * step : 0);
            float top = getCurrentYOffset() + (swipeHorizontal ? 0 : i * step);
            if (left >= getWidth() || top >= getHeight() || left + width <= 0 || top + height <= 0) {
                pageBitmaps[i] = null;
                continue;
            }
            if (pageBitmaps[i] == null || pageBitmaps[i].getWidth() != width || pageBitmaps[i].getHeight() != height) {
                pageBitmaps[i] = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                pdfiumCore.renderPageBitmap(pdfDocument, pageBitmaps[i], pages[i], 0, 0, width, height);
            }
            canvas.drawBitmap(pageBitmaps[i], left, top, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging && enableSwipe) {
                    dragOffset = swipeHorizontal ? event.getX() - downX : event.getY() - downY;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    if (onTapListener != null) {
                        onTapListener.onTap(event);
                    }
                } else if (enableSwipe) {
                    // settles on the page nearest the view's start: a drag past half a page turns it
                    int moved = Math.round(-dragOffset / (pageLength() + spacingPx));
                    currentPage = Math.max(0, Math.min(currentPage + moved, pages.length - 1));
                    dragOffset = 0;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    public class Configurator {

        private final File file;
        private int[] pageNumbers = null;
        private boolean enableSwipe = true;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnTapListener onTapListener;
        private int defaultPage = 0;
        private boolean swipeHorizontal = false;
        private int spacing = 0;

        private Configurator(File file) {
            this.file = file;
        }

        /**
         * Shows only these document pages, in this order.
         */
        public Configurator pages(int... pageNumbers) {
            this.pageNumbers = pageNumbers;
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        /**
         * Accepted for the chain: this view has no double-tap zoom.
         */
        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        /**
         * Accepted for the chain: PDFBox draws annotations with the page.
         */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator onTap(OnTapListener onTapListener) {
            this.onTapListener = onTapListener;
            return this;
        }

        /**
         * Index in the pages shown.
         */
        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        /**
         * Gap between pages in dp.
         */
        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
