package bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baseutils.baselibs.utils.rxbus2.ThreadMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    public static class Subscriber {
        final List<Thread> threads = new ArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onText(String text) {
            threads.add(Thread.currentThread());
        }
    }

    @Test
    public void postFromAnotherThreadReachesSubscribersOnTheMainThreadUntilUnregistered() throws Exception {
        Subscriber subscriber = new Subscriber();
        EventBus.getDefault().register(subscriber);
        Thread poster = new Thread(() -> EventBus.getDefault().post("online"));
        poster.start();
        poster.join();
        EventBus.getDefault().post(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, subscriber.threads.size());
        assertSame(Looper.getMainLooper().getThread(), subscriber.threads.get(0));

        EventBus.getDefault().unregister(subscriber);
        EventBus.getDefault().post("offline");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, subscriber.threads.size());
    }
}
