/*
 * Tests ImageSelectSDK's static picker flow on a bare activity. start launches a chooser for a
 * result, Robolectric feeds the answer to PickPage.onActivityResult, and that hands it to
 * ImageSelectSDK.onActivityResult, which passes a list of file paths to the listener set by
 * setMageSelect. The listener is static, so open sets one before each start and tearDown clears
 * it. The two tests cover a gallery pick, a camera shot written through a FileProvider uri,
 * cancelling, a foreign request code and a pick longer than the allowed count.
 */
package com.fenvalin.redianbusiness.sdks.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The picker answers as the system would; the picked image reaches the page's listener as a file path. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageSelectSDKTest {

    /** Forwards results the way every page that uses ImageSelectSDK does. */
    public static class PickPage extends Activity {
        /**
         * receiveResult arrives here, so this forwarding is the only way results reach the SDK in
         * these tests.
         */
        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            ImageSelectSDK.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Each listener call adds one list, so the index is the order of the calls, e.g.
     * selected.get(1) is the second delivery.
     */
    private final List<List<String>> selected = new ArrayList<>();

    /**
     * The listener must be set before start, since the result can only go to whatever listener is
     * set when it comes back.
     */
    private PickPage open(int count) {
        PickPage page = Robolectric.buildActivity(PickPage.class).setup().get();
        ImageSelectSDK.setMageSelect(list -> selected.add(list));
        ImageSelectSDK.start(page, count);
        return page;
    }

    /**
     * The content does not matter. Three bytes keep a picked file apart from the two-byte camera
     * file, which the length check below relies on.
     */
    private File image(PickPage page, String name) throws Exception {
        File f = new File(page.getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{1, 2, 3});
        }
        return f;
    }

    @After
    public void tearDown() {
        // Clearing the static listener keeps one test's listener from receiving the next test's
        // results.
        ImageSelectSDK.clear();
    }

    @Test
    public void galleryPickAndCameraShotReachListener() throws Exception {
        PickPage page = open(1);
        // The started intent is a chooser; the actual gallery request sits inside it under
        // EXTRA_INTENT.
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        Intent pick = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picked = image(page, "picked.jpg");
        // The result goes back with the chooser intent that was started, so its request code
        // matches. A file uri is expected to come back as that file's absolute path.
        shadowOf(page).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(picked.getAbsolutePath(), selected.get(0).get(0));

        // With CAMERA granted the chooser also offers the camera, which writes to EXTRA_OUTPUT.
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ImageSelectSDK.start(page, 1);
        started = shadowOf(page).getNextStartedActivityForResult();
        // The capture request is the chooser's first extra option.
        Intent capture = ((Intent[]) started.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS))[0];
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera app writes the file behind the FileProvider uri.
        assertEquals("com.fenvalin.redianbusiness.fileprovider", output.getAuthority());
        // The file is written under the external cache dir, named by the uri's last segment, where
        // the camera would have saved it.
        try (OutputStream out = new FileOutputStream(new File(page.getExternalCacheDir(), output.getLastPathSegment()))) {
            out.write(new byte[]{9, 9});
        }
        // The camera returns no data, so the SDK must find the path from the output uri it made
        // itself.
        shadowOf(page).receiveResult(started.intent, Activity.RESULT_OK, null);
        File shot = new File(selected.get(1).get(0));
        // A length of 2 shows the listener got the camera's file and not picked.jpg, which has 3
        // bytes.
        assertEquals(2, shot.length());
    }

    @Test
    public void cancelOtherRequestsAndExtraPicksAreDropped() throws Exception {
        PickPage page = open(2);
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        // A cancelled pick must not call the listener.
        shadowOf(page).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        // A result with another request code is ignored even when it is OK and carries an image.
        ImageSelectSDK.onActivityResult(ImageSelectSDK.REQUEST_CODE + 1, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image(page, "other.jpg"))));
        assertTrue(selected.isEmpty());

        ImageSelectSDK.start(page, 2);
        started = shadowOf(page).getNextStartedActivityForResult();
        Intent pick = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        // A count above 1 lets the gallery return several images.
        assertTrue(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // Three images are returned but only 2 are allowed: a and b are kept, in order, and c is
        // dropped.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(image(page, "a.jpg")));
        clip.addItem(new ClipData.Item(Uri.fromFile(image(page, "b.jpg"))));
        clip.addItem(new ClipData.Item(Uri.fromFile(image(page, "c.jpg"))));
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(page).receiveResult(started.intent, Activity.RESULT_OK, data);
        assertEquals(2, selected.get(0).size());
        assertTrue(selected.get(0).get(1).endsWith("b.jpg"));
    }
}
