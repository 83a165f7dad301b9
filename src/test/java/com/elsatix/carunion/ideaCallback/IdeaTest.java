/*
 * Checks the feedback screen, reached from the account tab of a logged-in user. Sending an empty
 * form toasts a prompt and leaves the screen open. Sending typed text toasts success and finishes
 * the activity.
 */
package com.elsatix.carunion.ideaCallback;

import static org.junit.Assert.assertFalse;

import com.elsatix.carunion.AppTest;
import com.elsatix.carunion.R;
import com.elsatix.carunion.databinding.IdeaFragBinding;
import com.elsatix.carunion.main.MainActivity;

import org.junit.Test;

public class IdeaTest extends AppTest {

    @Test
    public void emptyFeedbackToastsAndSentFeedbackToastsAndCloses() throws Exception {
        MainActivity main = newLoggedInUser();
        tapOnAccountTab(main, R.id.tv_mine_idea_callback);
        final IdeaActivity activity = start(IdeaActivity.class, started(IdeaActivity.class));
        IdeaFragBinding binding = binding(activity, R.id.fl_idea);

        binding.btnIdea.performClick();
        waitForToast(string(R.string.toast_idea_btn_msg));
        // The empty send must not close the screen, so the second click below still reaches the
        // same activity.
        assertFalse(activity.isFinishing());

        binding.etIdea.setText("The map opens slowly");
        binding.btnIdea.performClick();
        waitForToast(string(R.string.toast_idea_success));
        waitUntil("closed", activity::isFinishing);
    }
}
