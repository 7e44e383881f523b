/*
 * Deprecated, source-only annotation whose int constants name label modes. It is not kept in
 * compiled classes.
 */
package app.ui.nav;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Deprecated
@Retention(RetentionPolicy.SOURCE)
public @interface LabelVisibilityMode {
    int LABEL_MODE_AUTO = -1;
    int LABEL_MODE_SELECTED = 0;
    int LABEL_MODE_LABELED = 1;
    int LABEL_MODE_UNLABELED = 2;
}
