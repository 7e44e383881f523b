/*
 * Wraps action or classification arguments into d_2 or h_2 objects and hands each one to scope.a.
 * addAction passes its arguments through unchanged, while addAction$default may substitute 0 for
 * the icon.
 */
package app.text;

import android.view.textclassifier.TextClassification;

import app.text.a_2;

import f1.d_2;
import f1.g_2;
import f1.h_2;

import androidx.annotation.DrawableRes;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class TextActionsKt {
    public static final void addAction(@org.jetbrains.annotations.NotNull a_2 scope, @org.jetbrains.annotations.NotNull Object key, @org.jetbrains.annotations.NotNull String label, @DrawableRes int iconRes, @org.jetbrains.annotations.NotNull Function1<? super g_2, Unit> onClick) {
        scope.a(new d_2(key, label, iconRes, onClick));
    }

   // bit 2 of the mask means iconRes was left at its default
   public static void addAction$default(a_2 scope, Object key, String label, int iconRes, Function1 onClick, int mask, Object marker) {
      // Any mask with the 4 bit set replaces iconRes with 0: for example, mask 4 with iconRes 7
      // passes 0. Other bits and marker are ignored.
      if ((mask & 4) != 0) {
         iconRes = 0;
      }
      addAction(scope, key, label, iconRes, onClick);
   }

    public static final void addClassification(@org.jetbrains.annotations.NotNull a_2 scope, @org.jetbrains.annotations.NotNull Object key, @org.jetbrains.annotations.NotNull TextClassification classification, int index) {
        scope.a(new h_2(key, classification, index));
    }
}
