/*
 * Calls ApiManager as the app builds it and checks how a failed HTTP call reaches subscribers. The
 * observable's error is a retrofit HttpException that keeps the status code and the error body.
 * That body can then be parsed with the app's Gson into ErrorResponse.
 */
package com.pelrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.library.General;
import com.library.api.ApiManager;
import com.library.api.response.base.others.ErrorResponse;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.HttpException;
import rx.Observable;

/** ApiManager as General's component builds it, against the backend replacement. */
public class ApiTest extends AppTest {

    private static ApiManager api() {
        return General.getInstance().getAppComponent().provideApiManager();
    }

    /** What the observable hands its subscriber on the main thread: the item or the error. */
    private static Object answer(Observable<?> call) {
        // Both the item and the error callback store into the same reference. waitFor idles the
        // main looper, where the answers are observed, until one arrives.
        AtomicReference<Object> out = new AtomicReference<>();
        call.subscribe(out::set, out::set);
        waitFor("the answer", () -> out.get() != null);
        return out.get();
    }

    @Test
    public void httpErrorReachesTheCallerWithItsErrorBody() throws Exception {
        // A text/plain part named notes.txt, which the server refuses as a non-image upload with
        // status 415.
        RequestBody text = RequestBody.create(MediaType.parse("text/plain"), "not a picture");
        Object e = answer(api().uploadProfileImage(RequestBody.create(MultipartBody.FORM, "101"),
                MultipartBody.Part.createFormData("file", "notes.txt", text)));
        assertTrue(String.valueOf(e), e instanceof HttpException);
        assertEquals(415, ((HttpException) e).code());
        ErrorResponse body = General.getInstance().getAppComponent().provideGson()
                .fromJson(((HttpException) e).response().errorBody().string(), ErrorResponse.class);
        assertEquals("Only image files can be uploaded.", body.getError());
    }
}
