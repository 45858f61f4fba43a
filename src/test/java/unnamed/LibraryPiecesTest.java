/*
 * Checks small helper pieces one at a time under Robolectric, using the real application context.
 * Where a fragment or dialog is involved, it idles the main looper so posted work runs before
 * asserting.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.TransitionValues;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bigNumbersRefuseOverlongStringsAndHugeScales() {
        // A run of 10001 digits is refused. An exponent of -9999 is accepted with its exact value
        // but -10000 is refused, so a scale of 9999 passes and 10000 does not.
        assertThrows(NumberFormatException.class, () -> BigNumbers.parseInteger("1".repeat(10001)));
        assertEquals(new BigDecimal("1E-9999"), BigNumbers.parseDecimal("1e-9999"));
        assertThrows(NumberFormatException.class, () -> BigNumbers.parseDecimal("1e-10000"));
    }

    /**
     * Sets only scaleX before capturing, so the transition records that value; the later scaleY
     * check shows the animator drives both axes from it.
     */
    private TransitionValues capture(TextScaleTransition transition, TextView view, float scale, boolean start) {
        view.setScaleX(scale);
        TransitionValues values = new TransitionValues(view);
        if (start) {
            transition.captureStartValues(values);
        } else {
            transition.captureEndValues(values);
        }
        return values;
    }

    @Test
    public void textScaleTransitionAnimatesBetweenCapturedScales() {
        TextScaleTransition transition = new TextScaleTransition();
        TextView view = new TextView(context);
        TransitionValues start = capture(transition, view, 1f, true);
        TransitionValues end = capture(transition, view, 2f, false);

        // No scene root is passed. Ending the started animator jumps it to the end scale of 2.
        Animator animator = transition.createAnimator(null, start, end);
        assertNotNull(animator);
        animator.start();
        animator.end();
        assertEquals(2f, view.getScaleX(), 0f);
        assertEquals(2f, view.getScaleY(), 0f);

        // Equal start and end scales of 2 give no animator.
        assertNull(transition.createAnimator(null, capture(transition, view, 2f, true), end));
    }

    @Test
    public void dialogWrapperFragmentShowsItsDialogAndHandsOnCancel() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Dialog dialog = new Dialog(activity);
        AtomicInteger cancels = new AtomicInteger();
        DialogInterface.OnCancelListener listener = d -> cancels.incrementAndGet();

        DialogWrapperFragment.newInstance(dialog, listener).show(activity.getSupportFragmentManager(), "dialog");
        // The show call commits the fragment transaction asynchronously, so the looper is idled
        // before the dialog is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());

        // Cancelling the dialog itself must reach the given listener exactly once.
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, cancels.get());
    }

    @Test
    public void drawableResourceIdsResolveToDrawables() throws Exception {
        // Each public static field is read with a null instance. The field name serves as the
        // failure message and must equal the resource's entry name.
        for (Field field : DrawableResourceIds.class.getFields()) {
            int id = field.getInt(null);
            assertEquals(field.getName(), "drawable", context.getResources().getResourceTypeName(id));
            assertEquals(field.getName(), context.getResources().getResourceEntryName(id));
        }
        // One known id is also loaded, to prove that it resolves to an actual drawable.
        assertNotNull(ContextCompat.getDrawable(context, DrawableResourceIds.abc_btn_check_material));
    }
}
