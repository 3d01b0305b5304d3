package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import unnamed.Strings;

public final class StackTraceFrame extends StackFrameBase {
    public StackTraceFrame(String name, String type, Scope scope) {
        super(name, type);
        String clientId = null;
        String clientUrl = null;
        if (scope != null) {
            EventController controller = scope.helper;
            if (controller != null) {
                PlacementConfig placementConfig = controller.config.placement;
                clientId = placementConfig.name;
            }

            if (controller != null) {
                clientUrl = controller.sdkCore.config.url;
            }

            // Collect the chain of scopes that belong to a route segment
            ArrayList scopes = new ArrayList();
            for (Scope current = scope; (current != null) && (current.owner != null); current = current.fallback) {
                scopes.add(current);
            }

            for (Object object : scopes) {
                Scope frameScope = (Scope) object;
                RouteSegment segment = frameScope.owner;
                AdUnitConfig2 adUnitConfig = segment.context;
                StringBuilder then = new StringBuilder();
                Strings.appendThenDecrypt(adUnitConfig.adUnit, "", then, "");
                String sendTo = then.append(adUnitConfig.placement).toString();

                StringBuilder else2 = new StringBuilder();
                else2.append(StringFog.decrypt("", ""));
                Strings.appendThenDecrypt(adUnitConfig.adUnit, "", else2, "");
                String failTo = MessageFormatter2.format("Nf91bg==\n", "G4wHAlYyCyU=\n", else2.append(adUnitConfig.placement));

                String originalId;
                if ((clientId != null) && (clientUrl != null) && clientUrl.equals(adUnitConfig.adUnit)
                        && !clientId.equals(adUnitConfig.placement)) {
                    originalId = clientId;
                } else {
                    originalId = null;
                }

                int chainDepth = segment.getDepth();
                int chainLength = chainDepth + frameScope.countItems() - 1;
                entries.add(new ReportEntry(sendTo, segment.name, failTo, chainLength, originalId));
            }
        } else {
            String text = MessageFormatter2.format("C2puDmCOhLRJey8KfYSJ\n", "JgkBYA7r58A=\n", new StringBuilder().append(name));

            entries.add(new ReportEntry(name, type, text, 0, null));
        }

        StackTraceElement[] elements = (new Exception()).getStackTrace();
        ArrayList list = new ArrayList();
        String target = RouteSegment.class.getName();
        for (int classIndex = elements.length - 1; classIndex >= 0; classIndex--) {
            StackTraceElement element = elements[classIndex];
            String className = element.getClassName();

            if (!className.equals(target)) {
                list.add(0, element);
            } else {
                break;
            }
        }

        for (Object object : list) {
            StackTraceElement element = (StackTraceElement) object;
            entries.add(new ReportEntry(element.getClassName(), element.getMethodName(), element.getFileName(), element.getLineNumber(), null));
        }
    }

}
