package com.ixdeza.widget.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A seek bar over a range from min to max (min may be negative). Value changes go to one
 * OnProgressChangeListener, with fromUser true only for the user's own moves.
 */
public class DiscreteSeekBar extends SeekBar {

    public DiscreteSeekBar(Context context) {
        super(context);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnProgressChangeListener(final OnProgressChangeListener listener) {
        setOnSeekBarChangeListener(listener == null ? null : new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgressChanged(DiscreteSeekBar.this, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(DiscreteSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(DiscreteSeekBar.this);
            }
        });
    }

    /** Listener with empty callbacks; override the ones needed. */
    public static class OnProgressChangeListener {
        public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        }

        public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
        }

        public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
        }
    }
}
