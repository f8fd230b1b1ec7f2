/*
 * Drives MainActivity under Robolectric through the first-run panel, the cell map that the first
 * Start builds and stores, the scan and fix cycle, the tabs and the back-button rating prompt.
 * AsyncTasks queue on a PausedExecutorService installed before each test, so a test decides when
 * background work runs. Main-thread timers advance only when the main looper is idled, which lets
 * the scan and fix be stepped through minutes of simulated time. Results are read from views, from
 * the latest dialog, from SaveShare, from the iosetting file and, for a few private lists, by
 * reflection.
 */
package com.tool.batterychecker;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.tool.ultils.FileOperations;
import com.tool.ultils.SaveShare;
import com.tool.ultils.Var;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Background colours of map cells, compared exactly with each cell's ColorDrawable. The tests
     * match orange against low-charge counts, red against inactive counts and green against
     * healthy cells.
     */
    private static final int ORANGE = 0xffffa11b;
    private static final int RED = 0xffe83333;
    private static final int GREEN = 0xff00c257;

    /**
     * JUnit makes a new test instance per test method, so each test gets its own executor and no
     * queued task carries over.
     */
    private final PausedExecutorService executor = new PausedExecutorService();

    @Before
    public void setUp() {
        // Must be in place before any activity starts, so AsyncTasks queue on the executor instead
        // of running at once.
        ShadowPausedAsyncTask.overrideExecutor(executor);
    }

    private MainActivity launch() {
        // setup drives create, start, post-create, resume and visible, so the views exist and the
        // first-run check has already run.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private ViewGroup cells(MainActivity activity) {
        return (ViewGroup) activity.findViewById(R.id.flCellMap);
    }

    /**
     * The loading panel must show right after the click and hide only after the queued task runs.
     * Its result is posted back to the main thread, so runAll must come before idling the looper.
     * The cell count is then parsed as decimal text from the stored iosetting file.
     */
    private int pressFirstStart(MainActivity activity) {
        activity.findViewById(R.id.btnStart).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llLoading).getVisibility());
        executor.runAll();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.llLoading).getVisibility());
        return Integer.parseInt(new FileOperations().read("iosetting"));
    }

    /** Presses Start on a stored map and runs the scan to its dialog. */
    private TextView scan(MainActivity activity) {
        Button start = (Button) activity.findViewById(R.id.btnStart);
        start.performClick();
        assertEquals("Checking", start.getText().toString());
        assertFalse(start.isEnabled());
        // The scan runs on main-thread timers, so idling three simulated minutes carries it to its
        // end. Until then the button reads Checking and is disabled.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertEquals("Start", start.getText().toString());
        assertTrue(start.isEnabled());
        // tvInInfo is the dialog's message line; callers that need the counts read the dialog
        // itself.
        return (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvInInfo);
    }

    private int count(MainActivity activity, int colour) {
        int n = 0;
        for (int i = 0; i < cells(activity).getChildCount(); i++) {
            // Casts every cell's background to ColorDrawable, so a cell with any other background,
            // or none, fails the test with an exception.
            if (((ColorDrawable) cells(activity).getChildAt(i).getBackground()).getColor() == colour) {
                n++;
            }
        }
        return n;
    }

    private int countIn(Dialog dialog, int id) {
        // Takes the digits between an opening parenthesis and the slash, so Low charge (6/265)
        // gives 6. The assertTrue fails the test when the text has no such part.
        Matcher m = Pattern.compile("\\((\\d+)/").matcher(((TextView) dialog.findViewById(id)).getText());
        assertTrue(m.find());
        return Integer.parseInt(m.group(1));
    }

    private int percent(Dialog dialog, int id) {
        // Strips the percent sign and parses the rest, so 2% gives 2; any other text throws
        // NumberFormatException.
        return Integer.parseInt(((TextView) dialog.findViewById(id)).getText().toString().replace("%", ""));
    }

    @Test
    public void startShowsTitleTabsAndFirstRunPanel() {
        MainActivity activity = launch();
        assertEquals("Battery Checker", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Home", ((TextView) activity.findViewById(R.id.rdo1)).getText().toString());
        assertEquals("Battery", ((TextView) activity.findViewById(R.id.rdo2)).getText().toString());
        assertEquals("System", ((TextView) activity.findViewById(R.id.rdo3)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llFirst).getVisibility());
        assertEquals("Start", ((TextView) activity.findViewById(R.id.btnStart)).getText().toString());
        // Before any Start, the first-run panel shows and the map has no cells.
        assertEquals(0, cells(activity).getChildCount());
    }

    @Test
    public void firstStartWritesFileAndBuildsCellMap() {
        MainActivity activity = launch();
        int cellCount = pressFirstStart(activity);
        assertTrue(new File(Environment.getExternalStorageDirectory().getPath() + Var.file).exists());
        // The count is only pinned between 251 and 279, so this holds for any count the activity
        // picks in that range.
        assertTrue(cellCount >= 251 && cellCount <= 279);
        assertEquals(View.GONE, activity.findViewById(R.id.llFirst).getVisibility());
        assertEquals(cellCount, cells(activity).getChildCount());
    }

    @Test
    public void relaunchReadsStoredCellCount() {
        // The second launch must skip the first-run panel and rebuild the same number of cells as
        // the first one stored.
        int cellCount = pressFirstStart(launch());
        MainActivity again = launch();
        assertEquals(View.GONE, again.findViewById(R.id.llFirst).getVisibility());
        assertEquals(cellCount, cells(again).getChildCount());
    }

    @Test
    public void scanFixAndScanAgain() {
        MainActivity activity = launch();
        int cellCount = pressFirstStart(activity);

        // Scan: the dialog counts the flagged cells, coloured on the map.
        scan(activity);
        Dialog result = ShadowDialog.getLatestDialog();
        int low = countIn(result, R.id.tvDetectLow);
        int inactive = countIn(result, R.id.tvDetectInactive);
        // Only ranges are fixed for the flagged counts, so the checks hold for whichever cells the
        // scan picks within them.
        assertTrue(low >= 5 && low <= 7);
        assertTrue(inactive >= 3 && inactive <= 4);
        assertEquals("Low charge (" + low + "/" + cellCount + ")",
                ((TextView) result.findViewById(R.id.tvDetectLow)).getText().toString());
        // Healthy is whatever is neither low nor inactive: with 265 cells, 6 low and 3 inactive,
        // it reads Healthy (256/265).
        assertEquals("Healthy (" + (cellCount - low - inactive) + "/" + cellCount + ")",
                ((TextView) result.findViewById(R.id.tvDetectHealth)).getText().toString());
        // The first cell is always shown healthy, so a flagged first cell is the one not coloured.
        assertEquals(GREEN, ((ColorDrawable) cells(activity).getChildAt(0).getBackground()).getColor());
        // missing counts flagged cells not shown in their flag colour. Only the first cell can be
        // one, since it is asserted green.
        int missing = (low - count(activity, ORANGE)) + (inactive - count(activity, RED));
        assertTrue(missing == 0 || missing == 1);
        assertTrue(low >= count(activity, ORANGE) && inactive >= count(activity, RED));
        // The three shares must total exactly 100, while the low share is truncated: 6 low of 265
        // gives 600/265 = 2.
        assertEquals(100, percent(result, R.id.ptLow) + percent(result, R.id.ptInactive)
                + percent(result, R.id.ptHealthy));
        assertEquals(low * 100 / cellCount, percent(result, R.id.ptLow));

        // Cancel closes it.
        result.findViewById(R.id.btnCancel).performClick();
        assertFalse(result.isShowing());

        // Fix replays the flagged cells and turns them green.
        scan(activity);
        result = ShadowDialog.getLatestDialog();
        result.findViewById(R.id.btnFix).performClick();
        // Fix stores a positive time check in SaveShare at once, before any fix step runs.
        assertTrue(SaveShare.getTimeCheck(activity) > 0);
        // Start stays disabled while the fix runs.
        assertFalse(activity.findViewById(R.id.btnStart).isEnabled());
        // One simulated minute carries the fix through; only then is Start enabled again and the
        // success dialog shown.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertTrue(activity.findViewById(R.id.btnStart).isEnabled());
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("Congratulations! All problems were fixed",
                ((TextView) done.findViewById(R.id.tvInInfo)).getText().toString());
        // After the fix, no cell is orange or red, and the fix flag in SaveShare is set.
        assertEquals(0, count(activity, ORANGE) + count(activity, RED));
        assertTrue(SaveShare.getFix(activity));
        done.findViewById(R.id.btnOke).performClick();
        assertFalse(done.isShowing());

        // Within 12 hours of the fix, nothing is found.
        assertEquals("No problems were found", scan(activity).getText().toString());
        assertEquals(cellCount, count(activity, GREEN));
    }

    @SuppressWarnings("unchecked")
    private List<Integer> list(MainActivity activity, String name) throws Exception {
        // Reads a private field of MainActivity by name and returns the live list, so changes made
        // through it reach the activity. The cast is unchecked, so a list of another element type
        // fails only when its elements are used.
        Field field = MainActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return (List<Integer>) field.get(activity);
    }

    @Test
    public void scanChecksEveryCellOnceWithItsOwnResult() throws Exception {
        MainActivity activity = launch();
        int cellCount = pressFirstStart(activity);
        // The first and last cells are flagged: each must be checked once, by its own step.
        List<Integer> low = list(activity, "mCellLow");
        for (int cell : new int[] {0, cellCount - 1}) {
            if (!low.contains(cell)) {
                low.add(cell);
            }
        }
        scan(activity);
        List<Integer> flagged = new ArrayList<>(low);
        flagged.addAll(list(activity, "mCellInactive"));
        // The lists are copied before sorting, so the activity's own lists keep their order. The
        // sorted lists match only if every flagged cell appears in arrCheck as often as it is
        // flagged, with nothing extra.
        List<Integer> checked = new ArrayList<>(list(activity, "arrCheck"));
        Collections.sort(flagged);
        Collections.sort(checked);
        assertEquals(flagged, checked);
    }

    @Test
    public void destroyingTheActivityStopsTheFix() {
        // The controller is kept so the activity can later be driven through pause, stop and
        // destroy.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        pressFirstStart(activity);
        scan(activity);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnFix).performClick();
        // Destroyed while the first flagged cell's timer counts down.
        while (activity.animIndex == 0) {
            shadowOf(getMainLooper()).runOneTask();
        }
        controller.pause().stop().destroy();
        // A minute of timers after destroy must not complete the fix, so the fix flag stays false.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertFalse(SaveShare.getFix(activity));
    }

    @Test
    public void systemTabListsBuildFacts() {
        MainActivity activity = launch();
        activity.findViewById(R.id.rdo3).performClick();
        // The tab change goes through a fragment transaction, so the looper is idled before the
        // list is read.
        shadowOf(getMainLooper()).idle();
        ListView list = (ListView) activity.findViewById(R.id.lvSystems);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Model", ((TextView) row.findViewById(R.id.itemTitle)).getText().toString());
        assertEquals(Build.MODEL, ((TextView) row.findViewById(R.id.itemValues)).getText().toString());
        // Position 4 is the fifth row FragSystems adds, the API level.
        View level = list.getAdapter().getView(4, null, list);
        assertEquals(Build.VERSION.SDK_INT + "", ((TextView) level.findViewById(R.id.itemValues)).getText().toString());
    }

    @Test
    public void homeTabRemovesShownFragment() {
        MainActivity activity = launch();
        activity.findViewById(R.id.rdo3).performClick();
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.rdo1).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(activity.findViewById(R.id.lvSystems));
        // After Home, the System fragment's list is gone and frContain holds a single child.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.frContain)).getChildCount());
    }

    @Test
    public void backAsksForRatingUntilRated() {
        MainActivity later = launch();
        later.onBackPressed();
        // The negative button finishes the activity without marking the app rated.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(later.isFinishing());
        assertFalse(SaveShare.getRateApp(later));

        MainActivity rate = launch();
        rate.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(rate.isFinishing());
        // The positive button stores the rating and starts a market Intent for this package's
        // store page.
        assertTrue(SaveShare.getRateApp(rate));
        assertEquals("market://details?id=com.tool.batterychecker",
                shadowOf(rate).getNextStartedActivity().getData().toString());

        // SaveShare keeps the rating across launches in the same test, so back now shows the
        // question_back toast and needs a second press to finish.
        MainActivity rated = launch();
        rated.onBackPressed();
        assertEquals(rated.getString(R.string.question_back), ShadowToast.getTextOfLatestToast());
        assertFalse(rated.isFinishing());
        rated.onBackPressed();
        assertTrue(rated.isFinishing());
    }

    @Test
    public void rateOpensWebPageWhereNoStoreAnswers() {
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.tool.batterychecker"));
        // Only the web Intent gets a resolver, and checkActivities makes starts with no resolver
        // fail. rateApp must therefore fall back to the web page when the market Intent cannot
        // start.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity activity = launch();
        activity.rateApp();
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }
}
