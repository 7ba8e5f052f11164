/*
 * One object serves many callback roles, and each role's methods cast target to the type they
 * expect, so an instance works only in the role its target was set up for and fails with
 * ClassCastException in any other. The set constructor builds an upper-cased name set with kind
 * 14. The other methods log profile-install results, record checked items, finish stream sessions,
 * load classes for a metadata lookup, page a ViewPager2, copy a download stream while hashing it
 * and report latency. listen keeps its multicast socket in delegate, apart from target.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.viewpager2.widget.ViewPager2;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.invoke.VarHandle;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;
import java.net.NetworkInterface;
import java.net.MulticastSocket;
import java.net.InetSocketAddress;
import java.net.InetAddress;

// The rest of ActionDispatcher: the roles that nothing in the program creates (diagnostic,
// recording switch, stream session completion, pager click, latency of a
// status panel), the upper-cased name set (14), and the library copies: the profile installer's
// result codes, kotlin-reflect's class loading and annotation visitor, and the action-log
// download's stream copy (23, only from TaskFactory), and listen, the multicast socket join of
// the device discovery (3), which no file calls. The kept roles stand in ActionDispatcher.java.
// There target is named delegate, the name its creators use.
public final class ActionDispatcher implements ResultListener, ClickAction, ItemListener, ProgressListener, Renderer, StateListener, Acceptor, ViewAction {
    public final int kind;
    public Object target;
    public Object delegate;

    /**
     * Each element must be a String, or the cast throws ClassCastException.
     */
    public ActionDispatcher(Set set) {
        this.kind = 14;
        ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(set));
        for (Object item : set) {
            // Locale.ROOT keeps the result independent of the device locale, where a Turkish
            // default would turn "i" into a dotted capital I. Names that differ only in case, such
            // as "id" and "ID", both become "ID" here.
            String upperCase = ((String) item).toUpperCase(Locale.ROOT);
            arrayList.add(upperCase);
        }
        this.target = CollectionUtil.toSet(arrayList);
    }

    /**
     * Only IOException from close is swallowed, after a warning with its text; a null argument
     * does nothing, and runtime exceptions still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Object[] args = new Object[1];
                TaskLogger logger = TaskLogging.LOGGER;
                args[0] = e.toString();
                logger.warn("Ignoring error while closing data stream. Details: %s", args);
            }
        } else {
            return;
        }
    }

    @Override
    public final void onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final void onResult(int i, Object data) {
        String str;
        // Codes 1 to 8, 10 and 11 get their result names; 9 and any other code log an empty
        // message.
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                str = "";
                break;
        }
        // Codes 6, 7 and 8 carry a failure in data and are logged as errors with it, so data must
        // be a Throwable or null for them; every other code logs at debug level. In all cases the
        // code reaches the receiver after logging.
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", str);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    public final void onCheckedChanged(int i, boolean z) {
        MonitorEvent monitorEvent = (MonitorEvent) this.target;
        // Only a check adds i. Unchecking removes nothing, and the getClass call only makes a null
        // target throw.
        if (z) {
            monitorEvent.add(i);
        } else {
            monitorEvent.getClass();
        }
    }

    @Override
    public final void visitEnd() {
    }

    @Override
    public final void onCompleted() {
        Object[] args = new Object[2];
        StreamSession session = (StreamSession) this.target;
        // The session's id and state are traced before the listener is told, and finish runs last,
        // after the listener's onCompleted returns.
        args[0] = session.sessionId;
        args[1] = session.state;
        TraceUtils.trace(args);
        session.listener.onCompleted();
        session.finish();
    }

    public final ActivityHolder2 loadClass(ClassIdHolder classId, MetadataVersion version) {
        ClassHeader header;
        // Binary names join nested classes with '$', so a relative name Outer.Inner becomes
        // Outer$Inner. A non-root package is then put in front with a dot.
        String name = StringUtils.replace(classId.relativeClassName.unsafe.fqName, '.', '$');
        FqName packageName = classId.packageFqName;
        if (!packageName.unsafe.isRoot()) {
            name = packageName + "." + name;
        }
        Class<?> cls = null;
        try {
            // Passing false loads the class without running its static initializers. A missing
            // class leaves cls null, and the method returns null.
            cls = Class.forName(name, false, (ClassLoader) this.target);
        } catch (ClassNotFoundException ignored) {
        }
        if (cls == null || (header = DeviceUtils.readClassHeader(cls)) == null) {
            return null;
        }
        ActivityHolder2 activityHolder2 = new ActivityHolder2(25);
        activityHolder2.target = header;
        // The fence makes the header store visible before the holder is handed to another thread.
        VarHandle.storeStoreFence();
        return activityHolder2;
    }

    @Override
    public final void visitClassLiteral(CacheKey name, ArrayTypeSignature value) {
    }

    @Override
    public final void perform(View view) {
        PagerHolder pagerHolder = (PagerHolder) this.target;
        // The next index is read from the clicked view, but the page change goes to pagerHolder's
        // pager, and only while that pager's B field is true.
        int currentItem = ((ViewPager2) view).getCurrentItem() + 1;
        ViewPager2 viewPager2 = (ViewPager2) pagerHolder.pagerView;
        if (viewPager2.B) {
            viewPager2.c(currentItem, true);
        }
    }

    @Override
    public final Renderer visitAnnotation(ClassIdHolder classId, CacheKey name) {
        return null;
    }

    @Override
    public final ChannelHandler visitArray(CacheKey name) {
        // Only the array argument named "b" gets a handler; every other name returns null.
        if ("b".equals(name.asString())) {
            return new ArrayArgumentHandler(this, 2);
        }
        return null;
    }

    @Override
    public final void visit(CacheKey name, Object value) {
    }

    /**
     * Reads 8 KiB at a time until end of stream and returns the running count, which starts at
     * bytesSoFar: a caller that passes 1000 and then reads 500 more bytes gets 1500. Every chunk
     * goes into the digest, and also into outputStream when one is given.
     */
    public final long copyStream(MessageDigest messageDigest, InputStream inputStream, OutputStream outputStream, long bytesSoFar, long totalBytes, PlayerBridge bridgePlayer) {
        byte[] buffer = new byte[8192];
        try {
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    return bytesSoFar;
                }
                // Cancellation is checked after each read and before the chunk is counted, hashed
                // or written, so the bytes of that last read are dropped.
                if (((TimedEntryList) this.target).peekState() == TransferState.CANCELLED) {
                    break;
                }
                bytesSoFar += (long) read;
                if (bridgePlayer != null) {
                    long progressTotal;
                    // With an unknown total (zero or less) the current count serves as the total.
                    // After reads of 8192 and 4096 bytes the updates are (8192, 8192) and (12288,
                    // 12288), and the debug line is logged once per chunk.
                    if (totalBytes > 0) {
                        progressTotal = totalBytes;
                    } else {
                        TaskLogging.LOGGER.debug("j", "Total size of the download is unknown. Progress updates will always be 100%.");
                        progressTotal = bytesSoFar;
                    }
                    bridgePlayer.onProgress(bytesSoFar, progressTotal);
                }
                messageDigest.update(buffer, 0, read);
                if (outputStream != null) {
                    outputStream.write(buffer, 0, read);
                }
            }
            TaskLogging.LOGGER.debug("j", "Task got cancelled while reading file/network stream.");
            throw new TaskCancelledException("Task got cancelled.", 0);
        } catch (IOException e) {
            Object[] args = new Object[1];
            TaskLogger logger = TaskLogging.LOGGER;
            logger.debug("j", "Error occurred while file/network stream IO.");
            args[0] = e.toString();
            logger.warn("Error occurred while file/network stream IO. Details: %s", args);
            // Stream failures surface as RemoteError, with the IOException as cause.
            throw new RemoteError(0, "Data stream IO error. Check getCause() for details.", e);
        } catch (IllegalArgumentException e) {
            Object[] args = new Object[1];
            TaskLogger logger = TaskLogging.LOGGER;
            logger.debug("j", "Error occurred while calculating message digest.");
            args[0] = e.toString();
            logger.error("Error occurred while calculating message digest: %s", args);
            // IllegalArgumentException is logged as a digest failure and likewise wrapped, with
            // code 0.
            throw new RemoteError(0, "Unexpected error. Check getCause() for details.", e);
        }
    }

    @Override
    public final void visitEnum(CacheKey name, ClassIdHolder classId, CacheKey entryName) {
    }

    @Override
    public final void onLatency(long latency) {
        StatusItemListener listener = ((StatusPanel) this.target).listener;
        // Without a listener the latency is dropped; with one it is sent as a decimal string under
        // LATENCY.
        if (listener != null) {
            listener.onItemUpdated(StatusItem.LATENCY, String.valueOf(latency));
        }
    }


    /**
     * The previous socket is closed and delegate is cleared first. If creating or joining the new
     * socket throws, delegate stays null and no receiver thread starts.
     */
    public final void listen(NetworkInterface networkInterface, DebugLog log) throws IOException {
        MulticastSocket multicastSocket = (MulticastSocket) this.delegate;
        if (multicastSocket != null) {
            multicastSocket.close();
        }
        this.delegate = null;
        // The socket is bound to a fixed group address and port, then tied to the given interface
        // before joining the group on it.
        InetSocketAddress inetSocketAddress = new InetSocketAddress(InetAddress.getByName("239.255.255.250"), 1900);
        MulticastSocket multicastSocket2 = new MulticastSocket(inetSocketAddress);
        try {
            multicastSocket2.setNetworkInterface(networkInterface);
            multicastSocket2.joinGroup(inetSocketAddress, networkInterface);
        } catch (IOException | RuntimeException e) {
            // Closing here releases the bound port before the original exception is rethrown.
            multicastSocket2.close();
            throw e;
        }
        this.delegate = multicastSocket2;
        // The thread starts only after delegate holds the joined socket.
        new SsdpReceiverThread(this, log).start();
    }
}
