/*
 * Holds the resource ids a PopupFactory reads when building one popup. They are collected through
 * the mutable Builder and copied into final fields by build. The title is required by the
 * Builder's constructor; every other id stays 0 unless set, and the factories treat 0 as unset and
 * use their own fallback.
 */
package app.popup;

import androidx.annotation.StringRes;
import androidx.annotation.DrawableRes;

/**
 * Easy to configure {@link Popup}.
 */
public class PopupConfig {
    @StringRes public final int titleRes, messageRes;
    @DrawableRes public final int iconRes;
    @StringRes public final int positiveRes;
    /**
     * Holds the second argument of setPositiveAndNegativeRes; PopupBuilder uses it as the positive
     * button's icon.
     */
    @DrawableRes public final int negativeRes;

    public PopupConfig(Builder builder) {
        this.titleRes = builder.titleRes;
        this.messageRes = builder.messageRes;
        this.iconRes = builder.iconRes;
        this.positiveRes = builder.positiveRes;
        this.negativeRes = builder.negativeRes;
    }

    public static class Builder {
        public final int titleRes;

        public int positiveRes, negativeRes;
        public int messageRes;
        public int iconRes;

        public Builder(@StringRes int titleRes) {
            this.titleRes = titleRes;
        }

        /** Builds popup-config. */
        public PopupConfig build() {
            // Copies the current values, so changing the builder afterwards leaves configs already
            // built unchanged.
            return new PopupConfig(this);
        }

        /** Sets positive button's text resource. */
        public Builder setPositiveRes(@StringRes int positiveRes) {
            this.positiveRes = positiveRes;
            return this;
        }

        /** Sets positive button's text resource & {@code negativeRes}. */
        public Builder setPositiveAndNegativeRes(@StringRes int positiveRes, @StringRes int negativeRes) {
            this.positiveRes = positiveRes;
            this.negativeRes = negativeRes;
            return this;
        }

        /** Sets message's text resource. */
        public Builder setMessageRes(@StringRes int messageRes) {
            this.messageRes = messageRes;
            return this;
        }

        /** Sets message's text resource &  icon's resource. */
        public Builder setMessageAndIconRes(@StringRes int messageRes, @DrawableRes int iconRes) {
            this.messageRes = messageRes;
            this.iconRes = iconRes;
            return this;
        }
    }
}
