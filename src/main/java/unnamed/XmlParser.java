/*
 * Fetches a device description XML over HTTP, finds the service whose type is the DigitalImaging
 * URN, fetches that service's SCPD document and wraps both parsed trees. The accessors read model
 * name, server type, serial version and PTP information from the SCPD tree. On any exception they
 * log it and fall back to an empty string or XmlNode.EMPTY, which also covers a null scpdNode. The
 * constructor precomputes supportsPtpTransfer from the PTP node and the server type.
 */
package unnamed;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

public final class XmlParser {
    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////// デバッグ
    /////

    public static final Logger3 LOG = LoggerFactory.getLogger(XmlParser.class.getName());


    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////// 変数
    /////

    /** カメラのIPアドレスのurl */
    public final String url;

    /** ルート */
    public final XmlNode rootNode;

    /** SCPD */
    public final XmlNode scpdNode;

    /** PTP情報があり、対応するサーバータイプであるか */
    public final boolean supportsPtpTransfer;


    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////// コンストラクタ
    /////

    /**
     * Instantiates a new xml parser.
     *
     * @param url        the url
     * @param rootNode   the root node
     * @param scpdNode the scpd node
     */
    public XmlParser(String url, XmlNode rootNode, XmlNode scpdNode) {
        this.url = url;
        this.rootNode = rootNode;
        this.scpdNode = scpdNode;

        // サポート状況をチェックする
        boolean supportsPtpTransfer = false;
        LOG.debug("------ CHECK SERVICE TYPE ------ ");
        try {
            if ("root".equals(rootNode.name)) {
                for (XmlNode serviceNode : this.getNodes("device", "serviceList", "service")) {
                    XmlNode typeNode = serviceNode.child("serviceType");
                    if (typeNode == null) {
                        continue;
                    }
                    LOG.debug("ServiceType:" + typeNode.text);
                    if ("urn:schemas-sony-com:service:ScalarWebAPI:1".equals(typeNode.text)) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            LOG.warn(e.getMessage(), e);
        }
        // PTP transfer is flagged only when the SCPD has a PTP information node, tested by
        // identity with XmlNode.EMPTY, and the server type equals one of the two listed names.
        if (getPtpInformation() != XmlNode.EMPTY
                && (getServerType().equals("Pro Camera Remote Control") || getServerType().equals("Control with Smartphone"))) {
            supportsPtpTransfer = true;
        }
        this.supportsPtpTransfer = supportsPtpTransfer;
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////// 外部公開
    /////

    /**
     * パースする
     *
     * @param url XMLのurl
     * @return XmlParser インスタンス
     */
    public static XmlParser fetch(String url) {
        try {
            // DD データを取得
            String rootString = HttpConnection.httpGet(url);
            LOG.debug("------ DD XML ------ \n".concat(rootString));
            LOG.debug("fetch () httpGet done.");

            XmlNode rootNode = XmlNode.parse(rootString);

            // Root Tag
            String scpdUri ="";
            XmlNode scpdNode;

            // A root element named root selects the device-description path; any other root
            // element leaves scpdNode as XmlNode.EMPTY.
            if ("root".equals(rootNode.name)) {
                XmlNode serviceListNode = rootNode.child("device").child("serviceList");
                for (XmlNode serviceNode : (ArrayList<XmlNode>) serviceListNode.children("service")) {
                    XmlNode typeNode = serviceNode.child("serviceType");
                    if (typeNode != null
                            && "urn:schemas-sony-com:service:DigitalImaging:1".equals(typeNode.text))
                    {
                        // The SCPD URL keeps the description URL's protocol and authority, port
                        // included, and appends SCPDURL directly, so that path must begin with a
                        // slash.
                        URL URL = new URL(url);
                        scpdUri = URL.getProtocol() + "://"
                                + URL.getAuthority() + serviceNode.child("SCPDURL").text;
                        break;
                    }
                }
                LOG.info("DID XML URL=" + scpdUri);
                // When no DigitalImaging service matches, scpdUri stays empty and scpdNode is
                // null, unlike the XmlNode.EMPTY used for a non-root document.
                if (!scpdUri.isEmpty()) {
                    String scpdString = HttpConnection.httpGet(scpdUri);
                    scpdNode = XmlNode.parse(scpdString);
                    LOG.debug("------ DID XML ------ \n" + scpdString);
                } else {
                    scpdNode = null;
                }
            } else {
                scpdNode = XmlNode.EMPTY;
            }

            return new XmlParser(url, rootNode, scpdNode);
        } catch (IOException e) {
            LOG.warn(e.getMessage(), e);
            return null;
        }
    }

    /**
     * Get host string.
     *
     * @return the host
     */
    public String getHost() {

        if (url != null) {
            int firstColonPos = url.indexOf("://");
            int lastColonPos = -1;
            if (firstColonPos >= 0) {
                lastColonPos = url.indexOf(":", firstColonPos + 3);
            }
            if (firstColonPos < 0 || lastColonPos < 0) {
                return "";
            }
            return url.substring(firstColonPos + 3, lastColonPos);
        } else {
            return null;
        }
    }

    /**
     * Gets serial version.
     *
     * @return the serial number
     */
    public String getSerialVersion() {
        String serialNumber = "";
        try {
            // Only a node named scpd is searched; a null scpdNode or a missing node that throws
            // leaves the empty default, which is logged and returned.
            if ("scpd".equals(scpdNode.name)) {
                XmlNode serialNode = scpdNode.child("X_DigitalImagingDeviceInfo")
                        .child("X_DeviceInfo")
                        .child("X_SerialVersion");
                if (serialNode != null) {
                    serialNumber = serialNode.text;
                }

            }
        } catch (Exception e) {
            LOG.warn(e.getMessage(), e);
        }
        LOG.info("serial Number=" + serialNumber);
        return serialNumber;
    }

    /**
     * Gets server type.
     *
     * @return the server type
     */
    public String getServerType() {
        String serverType = "";
        try {
            // The result feeds the supportsPtpTransfer check, where the empty default matches
            // neither server type name.
            if ("scpd".equals(scpdNode.name)) {
                serverType = scpdNode.child("X_DigitalImagingDeviceInfo")
                        .child("X_DeviceInfo").child("X_ServerType").text;
            }
        } catch (Exception e) {
            LOG.warn(e.getMessage(), e);
        }
        LOG.info("server Type=" + serverType);
        return serverType;
    }

    /**
     * Gets model name.
     *
     * @return the model name
     */
    public String getModelName() {
        String modelName = "";
        try {
            // Follows the same path and fallback as the serial version, but reads X_ModelName.
            if ("scpd".equals(scpdNode.name)) {
                XmlNode modelNameNode = scpdNode.child("X_DigitalImagingDeviceInfo")
                        .child("X_DeviceInfo").child("X_ModelName");
                if (modelNameNode != null) {
                    modelName = modelNameNode.text;
                }

            }
        } catch (Exception e) {
            LOG.warn(e.getMessage(), e);
        }
        LOG.info("model name=" + modelName);
        return modelName;
    }


    /**
     * Gets Contents Transfer support.
     *
     * @param node scpd node
     * @return true  : supported, false : unsupported
     */
    public static boolean isContentsTransferSupported(XmlNode node) {
        // True only when X_PTP_ContentsTransferSupport is exactly "Enable". Absent nodes are
        // detected by identity with XmlNode.EMPTY, and a null node returns false.
        boolean isContentsTransferSupported = false;
        if (node == null) {
            return isContentsTransferSupported;
        }
        // A node that is not named scpd also yields false.
        if ("scpd".equals(node.name)) {
            XmlNode ptpNode = node.child("X_DigitalImagingDeviceInfo")
                    .child("X_PTP_Information");
            if (ptpNode != XmlNode.EMPTY) {
                XmlNode ptpContentsNode = ptpNode.child("X_PTP_ContentsTransferSupport");
                if (ptpContentsNode != XmlNode.EMPTY) {
                    isContentsTransferSupported = "Enable".equals(ptpContentsNode.text);
                }
            }
        }
        return isContentsTransferSupported;
    }

    /**
     * Gets ptp information.
     *
     * @return ptpInformation
     */
    public XmlNode getPtpInformation() {
        // Starting from XmlNode.EMPTY makes the constructor's identity test fail whenever no SCPD
        // is available or the lookup throws.
        XmlNode ptpInformation = XmlNode.EMPTY;
        try {
            if ("scpd".equals(scpdNode.name)) {
                ptpInformation = scpdNode
                        .child("X_DigitalImagingDeviceInfo").child("X_PTP_Information");
            }
        } catch (Exception e) {
            LOG.warn(e.getMessage(), e);
        }
        return ptpInformation;
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////// 内部処理
    /////

    /**
     * ルートから指定したパスのノードを取得する
     */
    public XmlNode getNode(String... nodeNames) {
        // Walks one child at a time from the root, so an empty path returns rootNode itself.
        XmlNode node = this.rootNode;
        for (String name : nodeNames) {
            node = node.child(name);
        }
        return node;
    }

    /**
     * 指定したパスにある同名の子ノードをすべて取得する
     */
    public XmlNode[] getNodes(String... nodeNames) {
        XmlNode containerNode = null;
        // The last name is the child name to collect and the rest is the path to its container;
        // e.g. device, serviceList, service collects every service under device/serviceList. With
        // no names at all the container stays null and an empty array is returned.
        if (1 <= nodeNames.length) {
            containerNode = getNode(Arrays.copyOf(nodeNames, nodeNames.length - 1));
        }

        XmlNode[] nodes;
        if (containerNode != null) {
            String nodeName = nodeNames[nodeNames.length - 1];
            ArrayList<XmlNode> nodeList = (ArrayList<XmlNode>) containerNode.children(nodeName);
            nodes = nodeList.toArray(new XmlNode[0]);
        } else {
            nodes = new XmlNode[0];
        }
        return nodes;
    }

}
