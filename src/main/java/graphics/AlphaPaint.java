/*
 * Each constructor can optionally install a PorterDuff transfer mode. setAlpha clamps its value,
 * and on older platforms it replaces only the top byte of the color: a value of 300 becomes 255,
 * and the RGB part is kept. setTextLocales is overridden to ignore the given locales.
 */
package graphics;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;

import com.airbnb.lottie.utils.MiscUtils;

/**
 * A paint that clamps alpha to 0..255; below API 30 the alpha is written into the color.
 */
public class AlphaPaint extends Paint {
    public AlphaPaint() {
        super();
    }

    public AlphaPaint(PorterDuff.Mode mode) {
        super();
        setXfermode(new PorterDuffXfermode(mode));
    }

    public AlphaPaint(int flags) {
        super(flags);
    }

    public AlphaPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public void setAlpha(int a) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Shifting the clamped value left by 24 bits puts it in the alpha byte; the mask on
            // the next line keeps only the RGB bits of the current color.
            int mask = MiscUtils.clamp(a, 0, 255) << 24;
            setColor((getColor() & 0x00ffffff) | mask);
            return;
        }
        a = MiscUtils.clamp(a, 0, 255);
        super.setAlpha(a);
    }

    @Override
    public void setTextLocales(@NonNull LocaleList ignoredLocales) {
        //
        // NOP
        //
    }
}
