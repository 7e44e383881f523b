/*
 * Resume state for a suspending call in k_2: invokeSuspend saves the resumed result in c, sets bit
 * 31 of e, and re-enters d.a with seven nulls and itself.
 */
package com.dailymotion.player.android.sdk.webview;

import dy.ContinuationImpl;

import zx.Continuation;

public final class j_2 extends ContinuationImpl {
    public k_2 a;
    public String b;
    public Object c;
    public int e;
    public final k_2 d;

    public j_2(k_2 owner, Continuation continuation) {
        super(continuation);
        this.d = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.c = $result;
        this.e |= Integer.MIN_VALUE;
        return this.d.a(null, null, null, null, null, null, null, this);
    }
}
