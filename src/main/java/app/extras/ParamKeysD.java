/*
 * Declares two non-null string constants whose values are "param1" and "param2".
 */
package app.extras;

import androidx.annotation.NonNull;

public final class ParamKeysD
{
  @NonNull
  public static final String PARAM1 = "param1";

  @NonNull
  public static final String PARAM2 = "param2";
}
