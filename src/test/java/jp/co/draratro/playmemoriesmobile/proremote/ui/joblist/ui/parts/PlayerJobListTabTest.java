/*
 * Builds a JobListTab with an import tab and a transfer tab and drives it through clicks on the
 * items in tabContainer. It checks the current job type, which item and icon are selected, and
 * what the callback reports.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.joblist.ui.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JobListType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayerJobListTabTest {

    /** Tapping the other job list tab selects it and reports its type once; tapping it again does nothing. */
    @Test
    public void tappingATabSwitchesTheJobList() {
        JobListTab tab = new JobListTab(RuntimeEnvironment.getApplication());
        List<JobListType> changes = new ArrayList<>();
        // changes records every type the tab reports, in order.
        tab.setCallback(changes::add);
        tab.addTab(JobListType.IMPORT);
        tab.addTab(JobListType.TRANSFER);
        // The children sit in addTab order, so index 0 is import and index 1 is transfer.
        JobListTabItem importTab = (JobListTabItem) tab.tabContainer.getChildAt(0);
        JobListTabItem transferTab = (JobListTabItem) tab.tabContainer.getChildAt(1);
        // The first tab added is current and selected with no click, and reports nothing, since
        // changes later holds only TRANSFER.
        assertEquals(JobListType.IMPORT, tab.getCurrentJobType());
        assertTrue(importTab.isSelected());

        transferTab.performClick();
        // This is a second click on the tab already selected; changes still holding a single
        // TRANSFER shows that it is ignored.
        transferTab.performClick();

        assertEquals(JobListType.TRANSFER, tab.getCurrentJobType());
        assertTrue(transferTab.isSelected());
        assertFalse(importTab.isSelected());
        assertEquals(List.of(JobListType.TRANSFER), changes);
    }

    /** The selected tab's icon takes the selected state (its selector's look); the other's drops it. */
    @Test
    public void theSelectedTabsIconShowsSelected() {
        JobListTab tab = new JobListTab(RuntimeEnvironment.getApplication());
        tab.addTab(JobListType.IMPORT);
        tab.addTab(JobListType.TRANSFER);
        JobListTabItem importTab = (JobListTabItem) tab.tabContainer.getChildAt(0);
        JobListTabItem transferTab = (JobListTabItem) tab.tabContainer.getChildAt(1);
        // The icon's selected state follows its item's, both from the start and after a switch.
        assertTrue(importTab.icon.isSelected());

        transferTab.performClick();

        assertTrue(transferTab.icon.isSelected());
        assertFalse(importTab.icon.isSelected());
    }
}
