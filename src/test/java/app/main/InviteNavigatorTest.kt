/*
 * Checks that InviteNavigator opens the invite fragment once in the content area and does nothing
 * for an activity that is null, finishing or destroyed.
 */
package app.main

import android.os.Looper
import com.dreamlin.base.ui.NoBindActivity
import com.whyd.zzlc.business.invite.InviteMoneyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InviteNavigatorTest {
    /**
     * The test looks the fragment up under its class name, the tag InviteNavigator is expected to
     * use.
     */
    private val tag = InviteMoneyFragment::class.java.name

    private fun open(activity: NoBindActivity?) {
        InviteNavigator.openInvite(activity)
        // Runs the posted fragment transaction; commit() alone has not added the fragment yet.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun invitePageIsShownOnceInContent() {
        val activity = Robolectric.buildActivity(NoBindActivity::class.java).setup().get()
        open(activity)
        val fragment = activity.fragmentManager.findFragmentByTag(tag)
        assertTrue(fragment is InviteMoneyFragment)
        // A fragment added to a container takes the container's id as its own.
        assertEquals(android.R.id.content, fragment.id)

        // A second open must find the tagged fragment and show it, not add another, so exactly one
        // fragment remains.
        open(activity)
        assertSame(fragment, activity.fragmentManager.findFragmentByTag(tag))
        assertEquals(1, activity.fragmentManager.fragments.size)
    }

    @Test
    fun nothingForNullFinishingOrDestroyedActivity() {
        // A null activity must not throw.
        open(null)
        val finishing = Robolectric.buildActivity(NoBindActivity::class.java).setup().get()
        finishing.finish()
        val destroyed = Robolectric.buildActivity(NoBindActivity::class.java).setup().destroy().get()
        open(finishing)
        open(destroyed)
        // Neither inactive activity received the fragment.
        assertNull(finishing.fragmentManager.findFragmentByTag(tag))
        assertNull(destroyed.fragmentManager.findFragmentByTag(tag))
    }
}
