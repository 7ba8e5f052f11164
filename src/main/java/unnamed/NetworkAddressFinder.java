/*
 * findAddresses logs each network interface's name and first IPv4 address. It then finds the
 * current interface, refreshing the monitor once if needed, saves its name in preferences, and
 * starts one SsdpSearchTask on it that writes into a shared HashSet. The calling thread blocks on
 * a single-count latch while the task is listed in threads, and removes it afterwards. With no
 * current interface, an empty set is returned at once.
 */
package unnamed;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.concurrent.CountDownLatch;

/**
 * 在当前网络接口上启动搜索线程并收集找到的地址
 */
public final class NetworkAddressFinder {
    public static final Logger2 logger;

    // 运行的线程
    public final ArrayList threads = new ArrayList();

    static {
        int level = LoggerFactory.LEVEL;
        logger = LoggerFactory.c(NetworkAddressFinder.class.getName());
    }

    /**
     * 在当前网络接口上搜索地址
     *
     * @param config 包含搜索配置参数
     * @return 包含匹配地址的HashSet集合
     */
    public final HashSet findAddresses(ParseContext config) {
        // The same set is handed to the search task, and the caller receives whatever it contains
        // after the wait.
        HashSet results = new HashSet();
        CountDownLatch latch = new CountDownLatch(1);

        // 记录各网络接口的名称及其第一个 IPv4 地址
        Logger log = NetworkUtils.LOG;
        try {
            // A SocketException only cuts the logging short; the search still runs.
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces returns null when the machine has no interfaces.
            if (networkInterfaces != null) {
                while (networkInterfaces.hasMoreElements()) {
                    NetworkInterface current = networkInterfaces.nextElement();
                    String name = current.getName();
                    Enumeration<InetAddress> inetAddresses = current.getInetAddresses();
                    // Only the first IPv4 address is logged, so an interface with no IPv4 address
                    // is logged by name alone.
                    Inet4Address address = null;
                    while (inetAddresses.hasMoreElements()) {
                        InetAddress candidate = inetAddresses.nextElement();
                        if (candidate instanceof Inet4Address) {
                            address = (Inet4Address) candidate;
                            break;
                        }
                    }
                    log.info("Network Interface name=" + name
                            + (address != null ? " address=" + address.getHostAddress() : ""));
                }
            }
        } catch (SocketException e) {
            log.warn(e.getMessage(), e);
        }

        // 取得当前网络接口，取不到时刷新后再取一次
        NetworkInterfaceMonitor monitor = NetworkInterfaceMonitor.instance;
        NetworkInterface networkInterface = monitor.getNetworkInterface();
        if (networkInterface == null) {
            monitor.refresh();
            networkInterface = monitor.getNetworkInterface();
        }

        if (networkInterface != null) {
            String networkInterfaceName = networkInterface.getName();
            PreferenceStore.put(PreferenceKey.CURRENT_NETWORK_INTERFACE_NAME, networkInterfaceName);
            // 存储当前的线程
            ArrayList currentThreads = new ArrayList();

            // threads is shared between calls, so both adding and removing happen while holding
            // its monitor.
            synchronized (this.threads) {
                //新建搜索线程
                SsdpSearchTask ssdpSearchTask = new SsdpSearchTask();
                ssdpSearchTask.interfaceName = networkInterfaceName;
                ssdpSearchTask.results = results;
                ssdpSearchTask.latch = latch;
                // 设置搜索参数
                int timeout = config.timeout;
                int retryCount = config.retryCount;
                boolean verbose = config.verbose;
                // The config values go into the task under different names: timeout becomes
                // sendIntervalMillis, retryCount becomes sendCount and verbose becomes stopped.
                ssdpSearchTask.sendIntervalMillis = timeout;
                ssdpSearchTask.sendCount = retryCount;
                ssdpSearchTask.stopped = verbose;
                //开始执行线程
                ssdpSearchTask.start();
                currentThreads.add(ssdpSearchTask);
                // 将线程加入活动列表
                this.threads.addAll(currentThreads);
            }

            // 等待搜索完成
            try {
                // await has no time limit, so this call returns only once the latch has been
                // counted down or the thread is interrupted.
                latch.await();
            } catch (InterruptedException e) {
                // On interrupt, the warning is logged and the method carries on with whatever
                // results have been collected.
                NetworkAddressFinder.logger.warn(e.getMessage(), e);
            }

            // 线程结束后，线程从当前活动线程中移除
            synchronized (this.threads) {
                // Only this call's tasks are removed; tasks started by concurrent calls stay
                // listed.
                this.threads.removeAll(currentThreads);
            }
        }

        // 返回结果
        return results;
    }
}
