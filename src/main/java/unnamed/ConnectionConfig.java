package unnamed;

import java.util.Map;

/**
 * 连接配置数据类
 * 保存主机名、用户名、密码、路径、端口号等信息
 */
public final class ConnectionConfig {
    /**
     * host, user, password and path stay null, and port stays 0, when the no-argument constructor
     * is used.
     */
    public String host;  //服务器地址
    public String user;  //用户名
    public String password;  //密码
    public String path;  //路径
    public SupportedFunctions flags;
    public int port;  //端口号
    public Map extras;  //其他参数

    static {
        // 初始化本类的日志记录器（返回值未保存）
        int level = LoggerFactory.LEVEL;
        // Runs once when the class is loaded.
        LoggerFactory.getLogger(ConnectionConfig.class.getName());
    }

    public ConnectionConfig(String host, String user, String password, String path, SupportedFunctions flags, int port, Map extras) {
        this.host = host;
        this.user = user;
        this.password = password;
        this.path = path;
        this.flags = flags;
        this.port = port;
        this.extras = extras;
    }

    public ConnectionConfig(String host, String user, String password, String path, int port, Map extras) {
        // Omitting flags gives a new SupportedFunctions(), so flags is never null through this
        // constructor.
        this(host, user, password, path, new SupportedFunctions(), port, extras);
    }

    public ConnectionConfig() {}
}
