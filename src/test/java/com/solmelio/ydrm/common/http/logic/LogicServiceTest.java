/*
 * The test binds a Messenger to a Robolectric-built LogicService, sends message 129 naming
 * EchoLogic with an echo value, and waits on the main looper for the reply. EchoLogic answers from
 * the concurrent task queue through defaultCallBack, so the reply arrives asynchronously and must
 * be pumped in by idling the looper.
 */
package com.solmelio.ydrm.common.http.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.solmelio.ydrm.common.base.BaseResponse;
import com.solmelio.ydrm.common.http.action.concqueue.RequestAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** LogicService builds the Logic named in the bundle and its reply comes back as message 130. */
@RunWith(RobolectricTestRunner.class)
public class LogicServiceTest {

    /** A Logic as the dao module writes them: reads its key, answers through defaultCallBack. */
    public static class EchoLogic extends BaseLogic {
        private final String text;

        /**
         * The service passes the request bundle in here, so logic-specific keys such as echo are
         * read in the constructor.
         */
        protected EchoLogic(Context context, Messenger messenger, Bundle param) {
            super(context, messenger, param);
            text = param.getString("echo");
        }

        @Override
        public void invokeLogic() {
            fireConcurrenceTask(new RequestAction<BaseResponse>(defaultCallBack) {
                @Override
                public Object call() {
                    BaseResponse response = new BaseResponse();
                    response.status = 200;
                    response.msg = text;
                    return response;
                }
            });
        }
    }

    @Test
    public void requestReachesTheNamedLogicAndItsReplyComesBack() throws Exception {
        LogicService service = Robolectric.buildService(LogicService.class).create().get();
        Messenger serviceMessenger = new Messenger(service.onBind(new Intent()));
        final Message[] reply = new Message[1];
        Messenger client = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The message is copied because the framework recycles the delivered Message once
                // handleMessage returns.
                reply[0] = Message.obtain(msg);
            }
        });

        Bundle data = new Bundle();
        // The service uses this fully qualified class name to find which Logic to build.
        data.putString("request_logic", EchoLogic.class.getName());
        data.putString("echo", "hello");
        Message request = Message.obtain(null, 129);
        request.setData(data);
        request.replyTo = client;
        serviceMessenger.send(request);

        // Up to 500 rounds of 10ms, about 5 seconds. The reply is produced off the main thread but
        // delivered through a main-looper Handler, and Robolectric runs that Handler only when the
        // looper is idled.
        for (int i = 0; i < 500 && reply[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(reply[0]);
        assertEquals(130, reply[0].what);
        BaseResponse response = reply[0].getData().getParcelable("ret");
        assertEquals(200, response.status);
        assertEquals("hello", response.msg);
    }
}
