/*
 * Static helpers that report connectivity and look up the device's address in several ways.
 * checkNet and getIP rely on the two connection checks, which query ConnectivityManager for the
 * WiFi and mobile network types. getIP then reads the address either from WifiManager or from the
 * first non-loopback address on the local interfaces. getIpv4NetIP asks a plain-text IP echo
 * service over HTTPS and falls back to getIpv4NetIP2, which reads a JSON reply and keeps only
 * addresses that pass isPublicAddress. getIPAddress reads the first interface address and passes
 * it through getIPV6ToIp. Failures come back as a fixed error text, an empty string or null,
 * depending on the method.
 */
package com.baidu.idl.face.platform.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LogUtils;

public class NetworkUtils {
    /**
     * Only the WiFi and mobile types are checked, so a connection of any other type counts as no
     * network.
     */
    public static boolean checkNet(Context context) {
        boolean isOpenWifi = isWIFIConnection(context);
        boolean isOpenMobileInternet = isMOBILEConnection(context);
        if (isOpenWifi || isOpenMobileInternet) {
            return true;
        }
        return false;
    }
    /**
     * 判断WIFI网络是否可用
     */
    public static boolean isWIFIConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo yields null when the device has no network of this type, and that is
        // treated as not connected.
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo != null) {
            return networkInfo.isConnected();
        }
        return false;
    }
    /**
     * 判断MOBILE网络是否可用
     */
    public static boolean isMOBILEConnection(Context context) {
        ConnectivityManager connectivityManager =(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (networkInfo != null) {
            return networkInfo.isConnected();
        }
        return false;
    }



    /**
     * 获取当前设备的IP地址
     */
    public static String getIP(Activity activity) {
        // WiFi takes priority over mobile; when neither is connected, the error text is returned
        // instead of an address.
        String ip = "";
        if (isWIFIConnection(activity)) {
            ip += getWifiIP(activity);
        } else if (isMOBILEConnection(activity)) {
            ip += getMobileIP();
        } else {
            ip += "IP获取失败";
        }
        return ip;
    }


    /**
     * 获取移动设备本地IP
     */
    public static String getMobileIP() {
        // Returns the first non-loopback address found on any interface, in enumeration order, so
        // the result may be an IPv6 address.
        try {
            // 获取本地设备的所有网络接口
            Enumeration<NetworkInterface> enumerationNi = NetworkInterface
                    .getNetworkInterfaces();
            while (enumerationNi.hasMoreElements()) {
                NetworkInterface networkInterface = enumerationNi.nextElement();
                // 得到每一个网络接口绑定的所有ip
                Enumeration<InetAddress> enumerationAddress = networkInterface
                        .getInetAddresses();
                while (enumerationAddress.hasMoreElements()) {
                    InetAddress inetAddress = enumerationAddress.nextElement();
                    // 遍历所有ip并过滤掉回环ip
                    if (!inetAddress.isLoopbackAddress()) {
                        try {
                            String localip = inetAddress.getHostAddress().toString();
                            LogUtils.e("MyApp", "IP: " + localip);

                            // 获取本机IP地址
                            String ipAddress = localip;
                            // 解析本机地址，失败时沿用接口地址
                            String publicIP = localip;
                            try {
                                // Resolving a numeric address string returns the same address, so
                                // publicIP is the interface address, not an external one.
                                publicIP = InetAddress.getByName(ipAddress).getHostAddress();

                            } catch (UnknownHostException e) {
                                e.printStackTrace();
                            }
                            LogUtils.e("MyApp", "Public IP: " + publicIP);
                            return publicIP;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (SocketException ex) {
            LogUtils.e("哎呀，出错了...", ex.toString());
        }
        // Reached when every address is loopback or the interfaces cannot be listed.
        return "IP获取失败";
    }

    /**
     * 获取当前网络是WIFI时连接的IP
     */
    public static String getWifiIP(Context context) {
        // 获取WiFi服务
        WifiManager wifiManager = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);
        // 判断WiFi是否开启
        String ip = "";
        if (wifiManager.isWifiEnabled()) {
            // 已经开启了WiFi
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // The int holds the first octet in its lowest byte, so it is read from the low end:
            // 0x0100A8C0 becomes 192.168.0.1.
            int ipAddress = wifiInfo.getIpAddress();
            ip = (ipAddress & 0xFF) + "." +
                    ((ipAddress >> 8) & 0xFF) + "." +
                    ((ipAddress >> 16) & 0xFF) + "." +
                    (ipAddress >> 24 & 0xFF);
        }
        // If WiFi is disabled, ip stays empty, and getByName on an empty string returns a loopback
        // address rather than throwing, so that address is what gets returned.
        try {
                // 在这里处理得到的本地 IP 地址
                 LogUtils.e("MyApp", "IP: " + ip);
                // 通过 InetAddress 解析该地址
                String publicIP = null;
                try {
                    publicIP = InetAddress.getByName(ip).getHostAddress();
                } catch (UnknownHostException e) {
                    LogUtils.e("哎呀，出错了...", e.getMessage());
                    e.printStackTrace();
                    return "IP获取失败";
                }
                LogUtils.e("MyApp", "Public IP: " + publicIP);
                return publicIP;

        } catch (Exception e) {
            LogUtils.e("哎呀，出错了...", e.getMessage());
            e.printStackTrace();
        }
        return "IP获取失败";
    }

    // 获取新的公网IP
    public static String getIpv4NetIP() {
        try {
            // Takes the first line of the echo service's reply and keeps the first dotted-quad
            // match in it; no match or an IOException falls through to getIpv4NetIP2.
            HttpURLConnection connection = (HttpURLConnection) new URL("https://checkip.amazonaws.com/").openConnection();
            connection.setRequestMethod("GET");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String ip = bufferedReader.readLine();
            bufferedReader.close();
            connection.disconnect();

            // 使用正则表达式提取IPv4地址
            Pattern pattern = Pattern.compile("\\b(?:\\d{1,3}\\.){3}\\d{1,3}\\b");
            Matcher matcher = pattern.matcher(ip);
            if (matcher.find()) {
                ip = matcher.group();
            } else {
                ip=getIpv4NetIP2();
            }

            return ip;
        } catch (IOException e) {
            return getIpv4NetIP2();
        }
    }


    public static String getIpv4NetIP2() {
        String ip = "";
        try {
            // The reply is read as one line of JSON, and its query field is taken as the address.
            // It is returned only when isPublicAddress accepts it; every other outcome, including
            // a missing field or an I/O error, returns the empty string.
            URL url = new URL("http://ip-api.com/json/?lang=zh-CN");

            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");

            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

            String response = bufferedReader.readLine();
            bufferedReader.close();
            connection.disconnect();

            try {
                JSONObject jsonObject = new JSONObject(response);
                String ipAddress = jsonObject.getString("query");
                if (isPublicAddress(ipAddress)) {
                    return ipAddress;
                } else {
                    ip = "";
                    Log.e("ip=", "ip=" + ip);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (IOException e) {

        }

        return ip;
    }

    private static boolean isPublicAddress(String ipAddress) {
        // Null, and names that cannot be resolved, are rejected.
        if (ipAddress == null) {
            return false;
        }

        InetAddress inetAddress;

        try {
            inetAddress = InetAddress.getByName(ipAddress);
        } catch (UnknownHostException e) {
            return false;
        }

        byte[] address = inetAddress.getAddress();

        if (address.length == 4) {
            // IPv4 address
            int firstByte = address[0] & 0xFF;
            int secondByte = address[1] & 0xFF;

            // 过滤内网地址
            if (firstByte == 10 || (firstByte == 192 && secondByte == 168) || (firstByte == 172 && secondByte >= 16 && secondByte <= 31)) {
                return false;
            }
        }

        return true;
    }


    /**
     * 获取本机的IP地址
     *
     * @return The local IP address
     */
    public static String getIPAddress() {
        try {
            Iterator<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
            // Only the first address of the first interface is used, in whatever order
            // NetworkInterface lists them; with no interfaces the result is the empty string.
            if (interfaces.hasNext()) {
                // 取第一个网络接口的第一个地址
                String hostAddress = interfaces.next().getInetAddresses().nextElement().getHostAddress();
                LogUtils.e("MyApp", "hostAddress IP: " + hostAddress);
                return getIPV6ToIp(hostAddress);
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }


    public static String getIPV6ToIp(String ip) {
        String newIPv6Str = null;
        try {
            // Leading zero bytes are dropped and the rest is turned back into an address, so 4-
            // and 16-byte inputs with a non-zero first byte come back unchanged.
            byte[] ipv6 = InetAddress.getByName(ip).getAddress();

            int pos = 0;

            while (pos < ipv6.length && ipv6[pos] == 0) {
                ++pos;
            }

            int forwardInc = 0;
            int lastPos = pos;

            // This loop starts where the first one stopped, on a non-zero byte or at the end, so
            // forwardInc stays 0 and start equals pos.
            while (lastPos < ipv6.length && ipv6[lastPos] == 0) {
                ++forwardInc;
                ++lastPos;
            }

            int start = pos + forwardInc;
            int len = ipv6.length - forwardInc - pos;
            // Example: ::a00:1 has twelve zero bytes followed by 10,0,0,1, so pos is 12, len is 4
            // and the result is 10.0.0.1. If the remainder is not 4 or 16 bytes long, getByAddress
            // throws and null is returned.
            byte[] newIPv6 = new byte[len];

            System.arraycopy(ipv6, start, newIPv6, 0, newIPv6.length);
            newIPv6Str = InetAddress.getByAddress(newIPv6).getHostAddress();
            LogUtils.e("MyApp", "IPV6 IP: " + newIPv6Str);
            return newIPv6Str;
        } catch (UnknownHostException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
