/*
 * Draws a filled red circle with the count centred on it in white. Both paints are set up in init,
 * which every constructor calls. Setting a count redraws the view, and the view asks for an 18 dp
 * square unless its parent fixes the size.
 */
package com.pritator.hlj.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A small red badge that shows a message count; counts over 99 show as "99+".
 */
public class DragBallView extends View {

    private final Paint ballPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int msgCount = 0;

    public DragBallView(Context context) {
        super(context);
        init();
    }

    public DragBallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragBallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        ballPaint.setColor(Color.parseColor("#F23030"));
        ballPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 10 sp text: scaledDensity follows the user's font size setting as well as the screen
        // density.
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMsgCount(int count) {
        this.msgCount = count;
        invalidate();
    }

    public int getMsgCount() {
        return msgCount;
    }

    private String countText() {
        // 100 shows as "99+"; zero and negative counts are drawn as they are.
        return msgCount > 99 ? "99+" : String.valueOf(msgCount);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 18 dp is 36 pixels at density 2; resolveSize lets an exact or smaller parent size win.
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is the smaller half-side, so a view that isn't square still gets a circle
        // that fits.
        canvas.drawCircle(cx, cy, Math.min(cx, cy), ballPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The baseline moves down by half of ascent plus descent so the glyphs sit around the
        // centre: with ascent -12 and descent 3 it lies 4.5 pixels below cy.
        canvas.drawText(countText(), cx, cy - (fm.ascent + fm.descent) / 2f, textPaint);
    }
}
