package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayerFtpJobListTest {

    /**
     * A clip sent to the camera's FTP server: the camera's job list replies (SDIO_GetFtpJobList)
     * show the job waiting, then transferring half-way on its server, then completed.
     */
    @Test
    public void cameraFtpJobGoesFromWaitingToCompleted() {
        JobListMonitor monitor = new JobListMonitor();
        monitor.pendingJobs = new LinkedList();
        LinkedHashMap displayLists = new LinkedHashMap();
        displayLists.put(DisplayListKey.FTPServerNameDisplayList, list(7, "Studio"));
        displayLists.put(DisplayListKey.FTPJobStatusDisplayList, list(0x200, "Transferring"));

        assertEquals(JoblistStatus.WAIT, onlyJob(reply(monitor, 0x100, 0L, 2048L), displayLists).status);
        TransferJobInfo transferring = onlyJob(reply(monitor, 0x200, 1000L, 2048L), displayLists);
        assertEquals("C0001", transferring.sourceName);
        assertEquals("Studio", transferring.serverName);
        assertEquals("extslota", transferring.slot);
        assertEquals(JoblistStatus.TRANSFERRING, transferring.status);
        assertEquals("Transferring", transferring.statusDetail);
        assertEquals(48, transferring.transferredPercent);

        TransferJobInfo completed = onlyJob(reply(monitor, 0x400, 2048L, 2048L), displayLists);
        assertEquals(JoblistStatus.COMPLETED, completed.status);
        assertEquals(100, completed.transferredPercent);
        assertEquals(11L, completed.internalJobId);
    }

    /**
     * Each listener waiting on the monitor gets the job list the camera replied with (DataCollector
     * hands it on through DispatchRunnable4 kind 10, on the pool).
     */
    @Test
    public void jobListReplyReachesWaitingListener() throws Exception {
        BlockingQueue<EventArgs> received = new LinkedBlockingQueue<>();
        JobListMonitor monitor = new JobListMonitor();
        monitor.pendingJobs = new LinkedList(Collections.singletonList(new ConnectionListener() {
            @Override
            public void onStateEvent(ErrorCode3 error) {
            }

            @Override
            public void onConnectionEvent(EventArgs event) {
                received.add(event);
            }
        }));
        EventArgs jobList = reply(monitor, 0x100, 0L, 2048L);
        EventArgs delivered = received.poll(5, TimeUnit.SECONDS);
        assertSame(jobList, delivered);
        assertTrue(delivered.syncId == 3 && delivered.jobs.size() == 1);
    }

    /** The camera's job list as the session's store reads it (CameraFocusStateReader.onInitialized). */
    private static TransferJobInfo onlyJob(EventArgs jobList, LinkedHashMap displayLists) {
        CameraFocusStateReader reader = new CameraFocusStateReader(new CommunicationSettingData(0, "user", "pass", "model",
                "serial", "1", "127.0.0.1", 15740, null, null), null, null, null);
        reader.onInitialized(null, new LinkedHashMap(), displayLists, null, jobList, new LinkedHashMap(), null, new LinkedHashMap());
        List jobs = reader.cameraSettings.getFtpJobList();
        assertEquals(1, jobs.size());
        return (TransferJobInfo) jobs.get(0);
    }

    /** One SDIO_GetFtpJobList reply (version 101, one job of slot A on server 7) through the session's reader. */
    private static EventArgs reply(JobListMonitor monitor, int status, long transferred, long size) {
        CameraFtpSendTest.CameraLink link = new CameraFtpSendTest.CameraLink();
        monitor.ftpContext = link;
        DataCollector collector = new DataCollector(link, 4);
        collector.getFtpJobList(monitor);
        ByteBuffer data = ByteBuffer.allocate(96).order(ByteOrder.LITTLE_ENDIAN);
        data.putInt(8).putInt(0);
        data.putShort((short) 101).putShort((short) 0).putInt(3).putInt(1);
        int entry = data.position();
        data.putInt(0).putInt(11).putInt(7).putInt(2).putInt(status).putInt(0).putLong(size).putLong(transferred);
        for (String text : new String[] {"C0001", "C0001.MP4", "C0001M01.XML"}) {
            byte[] bytes = (text + "\0").getBytes(StandardCharsets.US_ASCII);
            data.put((byte) bytes.length).put(bytes);
        }
        data.putInt(entry, data.position() - entry);
        byte[] bytes = new byte[data.position()];
        data.flip();
        data.get(bytes);
        collector.onPacket(PtpOperationCode.SDIO_GetFtpJobList, 0, bytes.length, bytes);
        collector.onItems(PtpOperationCode.SDIO_GetFtpJobList, Collections.emptyList());
        return monitor.syncInfo;
    }

    private static DisplayStringList list(long code, String text) {
        DisplayString item = new DisplayString();
        item.timestamp = code;
        item.text = text;
        DisplayStringList list = new DisplayStringList();
        list.items = new LinkedList(Collections.singletonList(item));
        return list;
    }
}
