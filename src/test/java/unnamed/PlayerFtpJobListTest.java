/*
 * Drives the camera FTP job list through the session's reader against an in-process card object
 * that answers PTP operations and keeps its clip files under card.dir. Set-up hands one clip send
 * to the card. Each test then asks for the job list with a fresh DataCollector, feeds the card's
 * reply in as one packet, and reads the result from the monitor's syncInfo. The job's status and
 * percentage depend on how many card.send calls came before the reply.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayerFtpJobListTest {

    private CameraCardStandIn card;

    @Before
    public void setUp() throws Exception {
        // The card listens on the loopback address with port 0, and it is stopped after each test
        // so no job carries over.
        card = new CameraCardStandIn(InetAddress.getLoopbackAddress(), 0);
        // The session's send of clip C0001 to the camera's FTP server 1, handed to the card as the camera hands it on.
        CameraFtpSendTest.CameraLink link = new CameraFtpSendTest.CameraLink();
        CameraFocusStateReader reader = CameraFtpSendTest.reader(link);
        ArrayList clips = new ArrayList(List.of(new ClipInfo("C0001", "extslota", "M4ROOT", Collections.emptyList())));
        // sendItems runs on its own thread while the test thread takes the transaction it issues
        // from link.sent, waiting at most five seconds.
        new Thread(() -> reader.sendItems("1", clips, "")).start();
        Transaction add = link.sent.poll(5, TimeUnit.SECONDS);
        card.answer(add.kind.code, add.args, add.data);
        // The OK response reaches the transaction's listener only after the card has answered, so
        // the send ends with the card holding the job.
        add.listener.onEvent(add.kind, PtpResponseCode.OK, Collections.emptyList());
    }

    @After
    public void tearDown() {
        card.stop();
    }

    /**
     * A clip sent to the camera's FTP server 1: the camera's job list replies (SDIO_GetFtpJobList,
     * the card's) show the job waiting, then transferring a fifth on its server, then completed.
     */
    @Test
    public void cameraFtpJobGoesFromWaitingToCompleted() throws Exception {
        JobListMonitor monitor = new JobListMonitor();
        monitor.pendingJobs = new LinkedList();
        LinkedHashMap displayLists = new LinkedHashMap();
        // These lists turn codes into text: server 1 reads Studio and status 0x200 reads
        // Transferring, which the transferring job's serverName and statusDetail are expected to
        // show.
        displayLists.put(DisplayListKey.FTPServerNameDisplayList, list(1, "Studio"));
        displayLists.put(DisplayListKey.FTPJobStatusDisplayList, list(0x200, "Transferring"));

        assertEquals(JoblistStatus.WAIT, onlyJob(reply(monitor), displayLists).status);
        card.send();
        TransferJobInfo transferring = onlyJob(reply(monitor), displayLists);
        assertEquals("C0001", transferring.sourceName);
        assertEquals("Studio", transferring.serverName);
        assertEquals("extslota", transferring.slot);
        assertEquals(JoblistStatus.TRANSFERRING, transferring.status);
        assertEquals("Transferring", transferring.statusDetail);
        // After one send the job is at 20 percent, one fifth, and four more sends bring it to 100.
        assertEquals(20, transferring.transferredPercent);
        // The total is expected to be the size of the clip's file in the card's directory.
        assertEquals(new File(card.dir, "A/PRIVATE/M4ROOT/Clip/C0001.MP4").length(), transferring.totalBytes);

        for (int i = 0; i < 4; i++) {
            card.send();
        }
        TransferJobInfo completed = onlyJob(reply(monitor), displayLists);
        assertEquals(JoblistStatus.COMPLETED, completed.status);
        assertEquals(100, completed.transferredPercent);
        assertEquals(1L, completed.internalJobId);
    }

    /**
     * Each listener waiting on the monitor gets the job list the camera replied with (DataCollector
     * hands it on through DispatchRunnable4 kind 10, on the pool).
     */
    @Test
    public void jobListReplyReachesWaitingListener() throws Exception {
        BlockingQueue<EventArgs> received = new LinkedBlockingQueue<>();
        JobListMonitor monitor = new JobListMonitor();
        // The delivery comes on another thread, so the test polls for it with a timeout instead of
        // reading it at once.
        monitor.pendingJobs = new LinkedList(Collections.singletonList(new ConnectionListener() {
            @Override
            public void onStateEvent(PtpResponseCode error) {
            }

            @Override
            public void onConnectionEvent(EventArgs event) {
                received.add(event);
            }
        }));
        EventArgs jobList = reply(monitor);
        EventArgs delivered = received.poll(5, TimeUnit.SECONDS);
        assertSame(jobList, delivered);
        // The delivered list carries the card's syncId and its single job.
        assertTrue(delivered.syncId == card.syncId && delivered.jobs.size() == 1);
    }

    /** The camera's job list as the session's store reads it (CameraFocusStateReader.onInitialized). */
    private static TransferJobInfo onlyJob(EventArgs jobList, LinkedHashMap displayLists) {
        // A new reader is built on each call, so its job list holds only what this reply gives.
        CameraFocusStateReader reader = new CameraFocusStateReader(new CommunicationSettingData(0, "user", "pass", "model",
                "serial", "1", "127.0.0.1", 15740, null, null), null, null, null);
        reader.onInitialized(null, new LinkedHashMap(), displayLists, null, jobList, new LinkedHashMap(), null, new LinkedHashMap());
        List jobs = reader.cameraSettings.getFtpJobList();
        assertEquals(1, jobs.size());
        return (TransferJobInfo) jobs.get(0);
    }

    /** The card's SDIO_GetFtpJobList reply (version 101, its one job) through the session's reader. */
    private EventArgs reply(JobListMonitor monitor) {
        // A new link is made per request and set as the monitor's ftpContext, so no earlier
        // request's state is reused.
        CameraFtpSendTest.CameraLink link = new CameraFtpSendTest.CameraLink();
        monitor.ftpContext = link;
        DataCollector collector = new DataCollector(link, 4);
        collector.getFtpJobList(monitor);
        // The card answers with argument 0 and no data. Its reply bytes go to the collector whole,
        // as one packet at offset 0, and onItems with no items then ends the operation so that
        // syncInfo is set.
        byte[] bytes = card.answer(PtpOperationCode.SDIO_GetFtpJobList.code, new int[]{0}, new byte[0]).data;
        collector.onPacket(PtpOperationCode.SDIO_GetFtpJobList, 0, bytes.length, bytes);
        collector.onItems(PtpOperationCode.SDIO_GetFtpJobList, Collections.emptyList());
        return monitor.syncInfo;
    }

    private static DisplayStringList list(long code, String text) {
        DisplayString item = new DisplayString();
        // The code is stored in timestamp, and the display list maps that code to its text.
        item.timestamp = code;
        item.text = text;
        DisplayStringList list = new DisplayStringList();
        list.items = new LinkedList(Collections.singletonList(item));
        return list;
    }
}
