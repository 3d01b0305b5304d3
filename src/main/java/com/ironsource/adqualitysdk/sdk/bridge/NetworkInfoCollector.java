package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import org.json.JSONObject;

/**
 * Collects network signals (VPN capability, interface names, proxy, carrier, transport).
 */
public final class NetworkInfoCollector implements NetworkInfoSource {

    /** Interface name prefixes checked by {@link #tunnelInterfaceDetected()}. */
    public static final String[] INTERFACE_PREFIXES = {
            StringFog.decrypt("", ""),
            StringFog.decrypt("", ""),
            StringFog.decrypt("", "")
    };

    /** Exact interface names checked by {@link #tunnelInterfaceDetected()}. */
    public static final String[] EXACT_INTERFACE_NAMES = {
            StringFog.decrypt("", ""),
            StringFog.decrypt("", "")
    };

    public final Context context;

    public NetworkInfoCollector(Context context) {
        this.context = context;
    }

    @Override
    public final String getName() {
        return StringFog.decrypt(
                "",
                ""
        );
    }

    @Override
    public final SessionInfo collect() {
        ArrayList<Integer> evidence = new ArrayList<>();

        boolean vpnActive = hasVpnCapability();
        if (vpnActive) {
            evidence.add(Integer.valueOf(30));
        }

        boolean ifaceLeak = tunnelInterfaceDetected();
        if (ifaceLeak) {
            evidence.add(Integer.valueOf(31));
        }

        boolean proxyActive = hasProxyActive();
        if (proxyActive) {
            evidence.add(Integer.valueOf(32));
        }

        String carrierName = getCarrierName();
        boolean carrierPresent = carrierName != null;

        String transportType = getTransportType();

        getSimCountryIso();

        List<String> ifaceNames = getAllInterfaceNames();

        String networkDetails = toNetworkDetails(vpnActive, transportType, proxyActive,
                carrierPresent, ifaceNames.size());

        return new SessionInfo(
                evidence.isEmpty(), evidence, networkDetails, null
        );
    }

    /**
     * Returns true if the active network has NET_CAPABILITY_NOT_VPN removed,
     * which indicates a VPN transport is active.
     */
    private boolean hasVpnCapability() {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                    StringFog.decrypt(
                            "",
                            ""
                    )
            );
            if (cm == null) {
                return false;
            }
            Network activeNetwork = cm.getActiveNetwork();
            if (activeNetwork == null) {
                return false;
            }
            NetworkCapabilities caps = cm.getNetworkCapabilities(activeNetwork);
            if (caps == null) {
                return false;
            }
            // Absence of NET_CAPABILITY_NOT_VPN means the network is routed through a VPN
            return !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN);
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * Returns true if an interface name equals one of {@link #EXACT_INTERFACE_NAMES}
     * or starts with one of {@link #INTERFACE_PREFIXES}.
     */
    private boolean tunnelInterfaceDetected() {
        try {
            Enumeration<NetworkInterface> nifs = NetworkInterface.getNetworkInterfaces();
            if (nifs == null) {
                return false;
            }
            while (nifs.hasMoreElements()) {
                NetworkInterface nif = nifs.nextElement();
                String name = nif.getName().toLowerCase();

                for (String exact : EXACT_INTERFACE_NAMES) {
                    if (name.equals(exact)) {
                        return true;
                    }
                }
                for (String prefix : INTERFACE_PREFIXES) {
                    if (name.startsWith(prefix)) {
                        return true;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Returns true if the checked system property is set to a non-blank value.
     */
    private boolean hasProxyActive() {
        try {
            String proxyHost = System.getProperty(
                    StringFog.decrypt(
                            "",
                            ""
                    )
            );
            return proxyHost != null && !proxyHost.trim().isEmpty();
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Returns the network operator name from the telephony manager,
     * or null when it is missing or blank.
     */
    private String getCarrierName() {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(
                    StringFog.decrypt(
                            "",
                            ""
                    )
            );
            if (tm == null) {
                return null;
            }
            String name = tm.getNetworkOperatorName();
            return (name == null || name.trim().isEmpty()) ? null : name;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Returns the SIM country ISO code, or null when it is missing or blank.
     */
    private String getSimCountryIso() {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(
                    StringFog.decrypt(
                            "",
                            ""
                    )
            );
            if (tm == null) {
                return null;
            }
            String iso = tm.getSimCountryIso();
            return (iso == null || iso.trim().isEmpty()) ? null : iso;
        } catch (Exception ignored) {
            return null;
        }
    }

    /** Returns a label for the active network transport type. */
    private String getTransportType() {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                    StringFog.decrypt(
                            "",
                            ""
                    )
            );
            if (cm == null) {
                return StringFog.decrypt(
                        "",
                        ""
                );
            }
            Network activeNetwork = cm.getActiveNetwork();
            if (activeNetwork == null) {
                return StringFog.decrypt(
                        "",
                        ""
                );
            }
            NetworkCapabilities caps = cm.getNetworkCapabilities(activeNetwork);
            if (caps == null) {
                return StringFog.decrypt(
                        "",
                        ""
                );
            }
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return StringFog.decrypt(
                        "",
                        ""
                );
            }
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return StringFog.decrypt(
                        "",
                        ""
                );
            }
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return StringFog.decrypt(
                        "",
                        ""
                );
            }
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                return StringFog.decrypt(
                        "",
                        ""
                );
            }
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                return StringFog.decrypt(
                        "",
                        ""
                );
            }
            return StringFog.decrypt(
                    "",
                    ""
            );
        } catch (Throwable ignored) {
            return StringFog.decrypt(
                    "",
                    ""
            );
        }
    }

    /**
     * Returns the names of all currently registered network interfaces.
     */
    private List<String> getAllInterfaceNames() {
        try {
            Enumeration<NetworkInterface> nifs = NetworkInterface.getNetworkInterfaces();
            if (nifs == null) {
                return Collections.emptyList();
            }
            List<String> names = new ArrayList<>();
            while (nifs.hasMoreElements()) {
                names.add(nifs.nextElement().getName());
            }
            return names;
        } catch (Exception ignored) {
            return Collections.emptyList();
        }
    }

    private String toNetworkDetails(boolean vpn, String transport,
                                    boolean proxy, boolean carrier, int ifaceCount) {
        try {
            JSONObject details = new JSONObject();
            details.put(StringFog.decrypt(
                    "",
                    ""
            ), vpn);
            details.put(StringFog.decrypt(
                    "",
                    ""
            ), transport);
            details.put(StringFog.decrypt(
                    "",
                    ""
            ), proxy);
            details.put(StringFog.decrypt(
                    "",
                    ""
            ), carrier);
            details.put(StringFog.decrypt(
                    "",
                    ""
            ), ifaceCount);
            return details.toString();
        } catch (Exception ignored) {
            return StringFog.decrypt(
                    "",
                    ""
            );
        }
    }
}
