/*
 * Declares one non-null string constant, PARAM1, with value "param1".
 */
package app.extras;

import androidx.annotation.NonNull;

public final class ParamKeysG1
{
  @NonNull
  public static final String PARAM1 = "param1";
}
