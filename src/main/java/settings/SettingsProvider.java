package settings;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

import app.util.PrefsHelper;
import lqbo.slin.superrd.datas.SRSetting;
import lqbo.slin.superrd.util.GsonExtensionsKt;

/**
 * Loads and saves the one shared SRSetting (JSON in the preferences). Also holds two DOM helpers
 * of the EPUB reader.
 */
public class SettingsProvider {
    public static final String KEY = "SRSetting";
    static SRSetting setting;

    /** The shared instance: every caller edits and saves the same object. */
    public static synchronized SRSetting getSetting() {
        if (setting == null) {
            String json = PrefsHelper.getInstance().getString(KEY, null);
            if (json != null) {
                try {
                    setting = GsonExtensionsKt.getGson().fromJson(json, SRSetting.class);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
            if (setting == null) {
                setting = new SRSetting();
            }
        }
        return setting;
    }

    public static SRSetting load() {
        return getSetting();
    }

    public static synchronized void saveSetting(SRSetting srSetting) {
        setting = srSetting;
        PrefsHelper.getInstance().putString(KEY, GsonExtensionsKt.getGson().toJson(srSetting));
    }

    public static void save(SRSetting srSetting) {
        saveSetting(srSetting);
    }

    /** The text of the element's own text children, trimmed. */
    public static String getTextContent(Element element) {
        if (element == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        NodeList children = element.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node node = children.item(i);
            if (node.getNodeType() == Node.TEXT_NODE) {
                result.append(((Text) node).getData());
            }
        }
        return result.toString().trim();
    }

    /** The attribute in the namespace, else the plain attribute of that name. */
    public static String getAttributeNS(Element element, String namespace, String attribute) {
        String result = element.getAttributeNS(namespace, attribute);
        if (result == null || result.isEmpty()) {
            result = element.getAttribute(attribute);
        }
        return result;
    }
}
