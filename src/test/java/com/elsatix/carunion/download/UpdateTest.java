/*
 * Checks the app's self-update. After login the main screen prompts with version 1.1.0, and
 * confirming asks for storage permission. Once permission is granted, the refresh and download
 * services are started in that order. Running DownLoadService writes the file, opens the installer
 * through a content URI and leaves a finished notification. The second test points the download at
 * an unreachable port and waits for the service to stop itself.
 */
package com.elsatix.carunion.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.elsatix.carunion.AppTest;
import com.elsatix.carunion.data.service.UpdateService;
import com.elsatix.carunion.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

public class UpdateTest extends AppTest {

    @Test
    public void aNewerVersionIsOfferedAndConfirmingDownloadsItAndOpensTheInstaller() throws Exception {
        MainActivity main = newLoggedInUser();
        // The prompt follows an asynchronous version check, so the test waits for an AlertDialog
        // that is showing.
        waitUntil("update prompt", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) prompt.findViewById(android.R.id.message)).getText().toString().contains("1.1.0"));

        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the click posted, which makes the permission
        // request.
        shadowOf(Looper.getMainLooper()).idle();
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        assertEquals(storage[0], shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records the permission request as a started activity with this action, which
        // is taken from the queue before the services are read.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app()).getNextStartedActivity().getAction());
        shadowOf(app()).grantPermissions(storage);
        // Granting in the shadow alone calls nothing back, so the result is handed to the activity
        // as the system would.
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode, storage,
                new int[]{PackageManager.PERMISSION_GRANTED});

        // The refresh service started at login still heads the queue and must be consumed before
        // the download intent is reached.
        assertEquals(UpdateService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
        Intent download = shadowOf(app()).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), download.getComponent().getClassName());
        assertEquals("1.1.0", download.getStringExtra(DownLoadService.KEY_APP_VERSION));
        // The URL is the configured API base followed by the file path holding the version.
        assertEquals(System.getProperty("carunion.api") + "file/carunion-1.1.0.apk",
                download.getStringExtra(DownLoadService.KEY_APP_URL));
        ServiceController<DownLoadService> service = Robolectric.buildService(DownLoadService.class, download)
                .create().startCommand(0, 1);
        waitUntil("installer", () -> shadowOf(app()).peekNextStartedActivity() != null);

        Intent installer = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The saved file is named CarUnion plus the version, not after the name in the URL.
        assertEquals("content://com.elsatix.carunion.fileprovider/download/CarUnion1.1.0.apk",
                installer.getData().toString());
        // The installer needs read permission on the provider URI.
        assertTrue((installer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The whole body must be on disk: 64 * 1024 = 65536 bytes.
        assertEquals(64 * 1024, new File(Environment.getExternalStorageDirectory(), "download/CarUnion1.1.0.apk").length());
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("下载完成", shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentText());
        // The service stops itself once the download has finished.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // the finished notice stays when the service stops
        service.destroy();
        assertEquals("下载完成", shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentText());
    }

    @Test
    public void aDownloadThatFailsStopsTheService() throws Exception {
        // Nothing listens on port 1 of the loopback address, so the connection fails at once.
        Intent download = new Intent(app(), DownLoadService.class)
                .putExtra(DownLoadService.KEY_APP_VERSION, "1.1.0")
                .putExtra(DownLoadService.KEY_APP_URL, "http://127.0.0.1:1/file/carunion-1.1.0.apk");
        ServiceController<DownLoadService> service = Robolectric.buildService(DownLoadService.class, download)
                .create().startCommand(0, 1);

        // Stopping itself after the failure is the only outcome checked.
        waitUntil("the service's stop", () -> shadowOf(service.get()).isStoppedBySelf());
    }
}
