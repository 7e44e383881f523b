/*
 * Resume state for a suspending call in w_2, with fields typed for a PlayerView, a Context, a k_2,
 * and setup, player, video and ad listeners. invokeSuspend saves the resumed result in j, sets bit
 * 31 of l, and re-enters k.a with seven nulls and itself.
 */
package com.dailymotion.player.android.sdk.webview;

import android.content.Context;

import com.dailymotion.player.android.sdk.Dailymotion;
import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.listeners.AdListener;
import com.dailymotion.player.android.sdk.listeners.PlayerListener;
import com.dailymotion.player.android.sdk.listeners.VideoListener;

import dy.ContinuationImpl;

import zx.Continuation;

public final class s_2 extends ContinuationImpl {
    public w_2 a;
    public com.dailymotion.player.android.sdk.utils.b_2 b;
    public PlayerView c;
    public k_2 d;
    public Dailymotion.PlayerSetupListener e;
    public PlayerListener f;
    public VideoListener g;
    public AdListener h;
    public Context i;
    public Object j;
    public int l;
    public final w_2 k;

    public s_2(w_2 owner, Continuation continuation) {
        super(continuation);
        this.k = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.j = $result;
        // OR with Integer.MIN_VALUE sets only the sign bit, so 3 becomes 0x80000003.
        this.l |= Integer.MIN_VALUE;
        return this.k.a(null, null, null, null, null, null, null, this);
    }
}
