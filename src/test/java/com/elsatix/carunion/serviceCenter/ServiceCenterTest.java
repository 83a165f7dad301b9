/*
 * Opens the service centre from the Account tab of a newly logged-in user and builds the activity
 * from the intent that tap launched. It then checks the title and the phone, email and fax texts
 * against their string resources, and checks that the QR image was created from
 * ic_service_center_qr.
 */
package com.elsatix.carunion.serviceCenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.elsatix.carunion.AppTest;
import com.elsatix.carunion.R;
import com.elsatix.carunion.databinding.ServiceCenterFragBinding;
import com.elsatix.carunion.main.MainActivity;

import org.junit.Test;

public class ServiceCenterTest extends AppTest {

    @Test
    public void serviceCentreShowsPhoneEmailFaxAndQrCode() throws Exception {
        MainActivity main = newLoggedInUser();
        tapOnAccountTab(main, R.id.tv_service_center);
        ServiceCenterActivity activity = start(ServiceCenterActivity.class, started(ServiceCenterActivity.class));
        ServiceCenterFragBinding binding = binding(activity, R.id.fl_service_center);

        assertEquals(string(R.string.title_service_center), text(binding.toolbar.tvTitle));
        assertEquals(string(R.string.text_center_phone), text(binding.tvCenterPhone));
        assertEquals(string(R.string.text_center_email), text(binding.tvCenterEmail));
        assertEquals(string(R.string.text_center_fax), text(binding.tvCenterFax));
        assertEquals(R.drawable.ic_service_center_qr, shadowOf(binding.ivQr.getDrawable()).getCreatedFromResId());
    }
}
