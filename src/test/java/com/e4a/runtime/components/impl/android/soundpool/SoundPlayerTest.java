/*
 * Tests u97f3u6548u64adu653eu5668Impl under Robolectric, with a SoundPool shadow that also records
 * pause and stop. Each loaded path must raise one event carrying the id 载入音效 returned, and playing
 * must reach the pool. Pause and stop given a sound id must act on stream 1. Destroying the host
 * must release the pool, and must also succeed for a player that was never initialised.
 */
package com.e4a.runtime.components.impl.android.soundpool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import com.e4a.runtime.HostTestCase;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Config(shadows = SoundPlayerTest.StreamRecordingSoundPool.class)
public class SoundPlayerTest extends HostTestCase {

    /** Records the stream ids that pause and stop are given; play hands out stream 1. */
    @Implements(SoundPool.class)
    public static class StreamRecordingSoundPool extends ShadowSoundPool {
        /**
         * The list is static and shared by every shadow instance and every test, so it is cleared
         * right before the calls being checked.
         */
        static final List<String> calls = new ArrayList<>();

        @Implementation
        protected void pause(int streamID) {
            calls.add("pause " + streamID);
        }

        @Implementation
        protected void stop(int streamID) {
            calls.add("stop " + streamID);
        }
    }

    @Test
    public void loadsPlaysAndReleasesWithTheHost() throws Exception {
        u97f3u6548u64adu653eu5668Impl player = new u97f3u6548u64adu653eu5668Impl(activity);
        player.初始化播放器(4);
        Field f = u97f3u6548u64adu653eu5668Impl.class.getDeclaredField("soundPool");
        f.setAccessible(true);
        SoundPool pool = (SoundPool) f.get(player);
        ShadowSoundPool shadow = shadowOf(pool);

        int a = player.载入音效("/sdcard/a.ogg");
        int b = player.载入音效("/sdcard/b.ogg");
        assertTrue(a > 0 && b > 0 && a != b);
        // An empty path must return -1, which is distinct from the positive ids of real loads.
        assertEquals(-1, player.载入音效(""));

        // notifyPathLoaded makes the shadow report the load as complete. Each report must become
        // one event, in load order, carrying that sound's id.
        shadow.notifyPathLoaded("/sdcard/a.ogg", true);
        shadow.notifyPathLoaded("/sdcard/b.ogg", true);
        assertTrue(idleUntil(() -> events.size() == 2));
        assertEquals(a, events.get(0)[0]);
        assertEquals(b, events.get(1)[0]);

        player.播放音效(b, 2);
        assertTrue(shadow.wasPathPlayed("/sdcard/b.ogg"));
        StreamRecordingSoundPool.calls.clear();
        player.暂停播放(b);
        player.停止播放(b);
        // Both calls receive sound id b, yet the pool must see stream 1 each time.
        assertEquals(Arrays.asList("pause 1", "stop 1"), StreamRecordingSoundPool.calls);

        // PlayerBase.mState is a hidden platform field, so it is read by reflection. After the
        // host is destroyed it must equal PLAYER_STATE_RELEASED.
        Field state = android.media.PlayerBase.class.getDeclaredField("mState");
        state.setAccessible(true);
        host.pause().stop().destroy();
        assertEquals("released", android.media.AudioPlaybackConfiguration.PLAYER_STATE_RELEASED, state.getInt(pool));
    }

    @Test
    public void hostClosesAPlayerThatWasNeverInitialised() {
        // The player is only constructed; 初始化播放器 is never called. The full host teardown must
        // still finish without an exception.
        new u97f3u6548u64adu653eu5668Impl(activity);
        host.pause().stop().destroy();
    }
}
