// Stand-in for the ColorSeekBar colour slider library (com.rtugeek.android.colorseekbar), which no
// registry here serves: a small working View with only the members this app calls.
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar of hues over a bar of opacity. The colour position (0 to 100) picks the hue along the
 * upper bar; the alpha position (the alpha minimum to 255) is the colour's alpha.
 */
public class ColorSeekBar extends View {
    public static final int MAX_COLOR_POSITION = 100;
    public static final int MAX_ALPHA_POSITION = 255;

    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnColorChangeListener listener;
    private int colorPosition;
    private int alphaPosition = MAX_ALPHA_POSITION;
    private int alphaMinPosition;

    public ColorSeekBar(Context context) {
        super(context);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    public void setColorBarPosition(int position) {
        colorPosition = Math.max(0, Math.min(MAX_COLOR_POSITION, position));
        changed();
    }

    public void setAlphaBarPosition(int position) {
        alphaPosition = Math.max(alphaMinPosition, Math.min(MAX_ALPHA_POSITION, position));
        changed();
    }

    public void setAlphaMinPosition(int position) {
        alphaMinPosition = position;
        if (alphaPosition < position) {
            setAlphaBarPosition(position);
        }
    }

    private static int hue(int position) {
        return Color.HSVToColor(new float[]{360f * position / MAX_COLOR_POSITION, 1f, 1f});
    }

    private int color() {
        return (hue(colorPosition) & 0xFFFFFF) | (alphaPosition << 24);
    }

    /**
     * Positions set before the bar is shown are only stored, so a screen can restore both from
     * saved values without a report saving one over the other half-restored.
     */
    private void changed() {
        invalidate();
        if (listener != null && isAttachedToWindow()) {
            listener.onColorChangeListener(colorPosition, alphaPosition, color());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            float along = event.getX() / Math.max(1, getWidth());
            if (event.getY() < getHeight() / 2f) {
                setColorBarPosition(Math.round(along * MAX_COLOR_POSITION));
            } else {
                setAlphaBarPosition(Math.round(along * MAX_ALPHA_POSITION));
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float half = getHeight() / 2f;
        int[] hues = new int[MAX_COLOR_POSITION / 10 + 1];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = hue(i * 10);
        }
        paint.setShader(new LinearGradient(0, 0, width, 0, hues, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, width, half, paint);
        paint.setShader(new LinearGradient(0, 0, width, 0, color() & 0xFFFFFF, color() | 0xFF000000, Shader.TileMode.CLAMP));
        canvas.drawRect(0, half, width, half * 2, paint);
        paint.setShader(null);
        paint.setColor(Color.BLACK);
        canvas.drawRect(width * colorPosition / MAX_COLOR_POSITION - 2, 0, width * colorPosition / MAX_COLOR_POSITION + 2, half, paint);
        canvas.drawRect(width * alphaPosition / MAX_ALPHA_POSITION - 2, half, width * alphaPosition / MAX_ALPHA_POSITION + 2, half * 2, paint);
    }
}
