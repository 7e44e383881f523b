package app.popup;

import m.g1_2;
import m.v_2;

/**
 * Easy to configure {@link Popup}.
 */
public class PopupConfig {
    @g1_2 public final int titleRes, messageRes;
    @v_2 public final int iconRes;
    @g1_2 public final int positiveRes;
    @v_2 public final int negativeRes;

    /**
     * This copies the builder's values, so later changes to that builder do not reach this config,
     * and each build() gives its own snapshot.
     */
    public PopupConfig(Builder builder) {
        this.titleRes = builder.titleRes;
        this.messageRes = builder.messageRes;
        this.iconRes = builder.iconRes;
        this.positiveRes = builder.positiveRes;
        this.negativeRes = builder.negativeRes;
    }

    /**
     * Every field except titleRes starts at 0, which PopupBuilder reads as unset and replaces with
     * its own fields.
     */
    public static class Builder {
        public final int titleRes;

        public int positiveRes, negativeRes;
        public int messageRes;
        public int iconRes;

        /**
         * titleRes is the only required value and cannot be changed after construction.
         */
        public Builder(@g1_2 int titleRes) {
            this.titleRes = titleRes;
        }

        /** Builds popup-config. */
        public PopupConfig build() {
            return new PopupConfig(this);
        }

        /** Sets positive button's text resource. */
        public Builder setPositiveRes(@g1_2 int positiveRes) {
            this.positiveRes = positiveRes;
            return this;
        }

        /** Sets positive button's text resource & {@code negativeRes}. */
        public Builder setPositiveAndNegativeRes(@g1_2 int positiveRes, @g1_2 int negativeRes) {
            this.positiveRes = positiveRes;
            this.negativeRes = negativeRes;
            return this;
        }

        /** Sets message's text resource. */
        public Builder setMessageRes(@g1_2 int messageRes) {
            this.messageRes = messageRes;
            return this;
        }

        /** Sets message's text resource &  icon's resource. */
        public Builder setMessageAndIconRes(@g1_2 int messageRes, @v_2 int iconRes) {
            this.messageRes = messageRes;
            this.iconRes = iconRes;
            return this;
        }
    }
}
