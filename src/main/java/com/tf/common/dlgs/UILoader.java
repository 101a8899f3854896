package com.tf.common.dlgs;

import com.tf.common.util.LocaleResources;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Builds a Swing component tree from a {@code .ui} layout file, for {@link UIDialog},
 * {@link UIPanel} and {@link DialogPanel}.
 *
 * <p>A {@code .ui} file is a small XML document. Its root element, {@code <ui>}, stands for the
 * container being filled (the dialog's content pane, or the panel itself): its attributes are
 * set on that container and its child elements are added into it.
 *
 * <p>Every other element is a component. The tag is its class name: a name without a dot is a
 * {@code javax.swing} class ({@code JPanel}, {@code JLabel}, ...), any other name is a full class
 * name ({@code com.tf.common.control.TFColorChooser}). The class is loaded through the class
 * loader given to the load and created with its public no-arg constructor. Child elements are
 * added into it.
 *
 * <p>Attributes:
 * <ul>
 * <li>{@code id}: the component is found under this id by {@code getUIComponent},
 * {@code findComponent} or {@code findControl} (an unknown id gives null). It is also the
 * component's name unless {@code name} is given.</li>
 * <li>{@code text}, {@code name}, {@code title}: keys into the bundle. A key
 * the bundle lacks is shown as it is. {@code name} is the tab title of a page added to a
 * {@code JTabbedPane}; {@code title} puts a titled border around the component.</li>
 * <li>{@code border}: {@code empty N}, {@code empty TOP LEFT BOTTOM RIGHT} or {@code etched};
 * with {@code title} it is the border the title is drawn on.</li>
 * <li>{@code layout}: {@code border [HGAP VGAP]}, {@code flow [left|center|right] [HGAP VGAP]},
 * {@code grid ROWS COLUMNS [HGAP VGAP]}, {@code box x|y}, {@code card}, or the full class name of
 * a layout manager with a no-arg constructor.</li>
 * <li>{@code at}: the place in a border layout, {@code North}, {@code South}, {@code East},
 * {@code West} or {@code Center} (the default). The children of a card layout are the cards
 * {@code "0"}, {@code "1"}, ... by their index. The single child of a {@code JScrollPane}
 * becomes its view; the children of a {@code JTabbedPane} become its tabs.</li>
 * <li>Any other attribute is a property set through the component's one-argument setter
 * ({@code enabled="false"} calls {@code setEnabled(false)}). Values are converted for a
 * {@code String}, {@code boolean}, {@code float}, {@code double} or {@code Dimension}
 * ({@code "WIDTH HEIGHT"}) parameter.</li>
 * </ul>
 *
 * <p>Example: a tabbed dialog with a card panel, radio buttons, a list and OK/Cancel.
 * <pre>{@code
 * <ui layout="border" border="empty 8">
 *   <JTabbedPane id="tabbedPane">
 *     <JPanel id="firstPane" name="dialog.tab.first" layout="border">
 *       <JPanel layout="grid 2 1" title="dialog.colors" at="North">
 *         <JRadioButton id="oneRB" text="dialog.one" selected="true"/>
 *         <JRadioButton id="twoRB" text="dialog.two"/>
 *       </JPanel>
 *       <JPanel id="cards" layout="card">
 *         <JPanel/>
 *         <com.tf.common.control.TFColorChooser id="chooser"/>
 *       </JPanel>
 *     </JPanel>
 *     <JPanel id="secondPane" name="dialog.tab.second" layout="border 0 2">
 *       <JLabel text="dialog.items" at="North"/>
 *       <JScrollPane id="itemPane" preferredSize="200 120">
 *         <JList id="itemList"/>
 *       </JScrollPane>
 *     </JPanel>
 *   </JTabbedPane>
 *   <JPanel layout="flow right" at="South">
 *     <JButton id="okButton" text="dialog.ok"/>
 *     <JButton id="cancelButton" text="dialog.cancel"/>
 *   </JPanel>
 * </ui>
 * }</pre>
 */
final class UILoader {

    private final LocaleResources bundle;

    private final ClassLoader loader;

    private final Map<String, Component> components = new HashMap<>();

    private UILoader(LocaleResources bundle, ClassLoader loader) {
        this.bundle = bundle;
        this.loader = loader;
    }

    /**
     * Builds the {@code .ui} file at {@code path} into the target container.
     *
     * @param path the resource path of the file in the class loader, without a leading slash
     * @param bundle the texts; null shows every key as it is
     * @return the components by id
     * @throws IllegalArgumentException when the file is missing, unreadable or names a class,
     *         layout or property that cannot be used
     */
    static Map<String, Component> load(Container target, String path, LocaleResources bundle,
            ClassLoader loader) {
        Element root;
        try (InputStream in = loader.getResourceAsStream(path)) {
            if (in == null) {
                throw new IllegalArgumentException("No .ui file " + path);
            }
            root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
        } catch (IOException | ParserConfigurationException | SAXException e) {
            throw new IllegalArgumentException("Cannot read " + path, e);
        }
        UILoader ui = new UILoader(bundle, loader);
        ui.configure(target, root);
        return ui.components;
    }

    /** The bundle's text under the key, or the key itself when there is none. */
    static String text(LocaleResources bundle, String key) {
        String text = (bundle == null) ? null : bundle.getString(key);
        return (text == null) ? key : text;
    }

    private Component create(Element element) {
        String name = element.getTagName();
        Component component;
        try {
            Class<?> type = Class.forName(name.indexOf('.') < 0 ? "javax.swing." + name : name, true, loader);
            component = (Component) type.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create <" + name + ">", e);
        }
        String id = element.getAttribute("id");
        if (!id.isEmpty()) {
            component.setName(id);
            components.put(id, component);
        }
        configure(component, element);
        return component;
    }

    private void configure(Component component, Element element) {
        if (element.hasAttribute("layout")) {
            ((Container) component).setLayout(createLayout(element.getAttribute("layout"), (Container) component));
        }
        if (element.hasAttribute("border") || element.hasAttribute("title")) {
            ((JComponent) component).setBorder(createBorder(element));
        }
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Attr attribute = (Attr) attributes.item(i);
            String name = attribute.getName();
            String value = attribute.getValue();
            if (name.equals("text") || name.equals("name")) {
                setProperty(component, name, text(bundle, value));
            } else if (!name.equals("id") && !name.equals("at") && !name.equals("layout")
                    && !name.equals("border") && !name.equals("title")) {
                setProperty(component, name, value);
            }
        }
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                Element child = (Element) node;
                add((Container) component, create(child), child.getAttribute("at"));
            }
        }
    }

    private static void add(Container parent, Component child, String at) {
        if (parent instanceof JScrollPane) {
            ((JScrollPane) parent).setViewportView(child);
        } else if (parent.getLayout() instanceof CardLayout) {
            parent.add(child, Integer.toString(parent.getComponentCount()));
        } else if (at.isEmpty()) {
            parent.add(child);
        } else {
            parent.add(child, at);
        }
    }

    private LayoutManager createLayout(String spec, Container container) {
        String[] words = spec.trim().split("\\s+");
        switch (words[0]) {
        case "border":
            int[] gaps = numbers(spec, 1);
            return (gaps.length == 2) ? new BorderLayout(gaps[0], gaps[1]) : new BorderLayout();
        case "flow":
            boolean aligned = words.length > 1 && !Character.isDigit(words[1].charAt(0));
            int align = !aligned ? FlowLayout.CENTER
                    : words[1].equals("left") ? FlowLayout.LEFT
                    : words[1].equals("right") ? FlowLayout.RIGHT : FlowLayout.CENTER;
            gaps = numbers(spec, aligned ? 2 : 1);
            return (gaps.length == 2) ? new FlowLayout(align, gaps[0], gaps[1]) : new FlowLayout(align);
        case "grid":
            int[] grid = numbers(spec, 1);
            return (grid.length == 4) ? new GridLayout(grid[0], grid[1], grid[2], grid[3])
                    : new GridLayout(grid[0], grid[1]);
        case "box":
            return new BoxLayout(container, words[1].equals("x") ? BoxLayout.X_AXIS : BoxLayout.Y_AXIS);
        case "card":
            return new CardLayout();
        default:
            try {
                return (LayoutManager) Class.forName(spec, true, loader).getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot create layout " + spec, e);
            }
        }
    }

    private Border createBorder(Element element) {
        Border border = null;
        String spec = element.getAttribute("border");
        if (spec.startsWith("empty")) {
            int[] n = numbers(spec, 1);
            border = (n.length == 1) ? BorderFactory.createEmptyBorder(n[0], n[0], n[0], n[0])
                    : BorderFactory.createEmptyBorder(n[0], n[1], n[2], n[3]);
        } else if (spec.equals("etched")) {
            border = BorderFactory.createEtchedBorder();
        } else if (!spec.isEmpty()) {
            throw new IllegalArgumentException("Unknown border " + spec);
        }
        if (element.hasAttribute("title")) {
            border = new TitledBorder(border, text(bundle, element.getAttribute("title")));
        }
        return border;
    }

    /** The whitespace-separated integers of the text, from the word at index {@code from}. */
    private static int[] numbers(String text, int from) {
        String[] words = text.trim().split("\\s+");
        int[] numbers = new int[Math.max(0, words.length - from)];
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = Integer.parseInt(words[from + i]);
        }
        return numbers;
    }

    private static void setProperty(Component component, String property, String value) {
        String setter = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
        for (Method method : component.getClass().getMethods()) {
            if (method.getName().equals(setter) && method.getParameterCount() == 1) {
                Object argument = convert(method.getParameterTypes()[0], value);
                if (argument != null) {
                    try {
                        method.invoke(component, argument);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalArgumentException("Cannot set " + property + " of " + component.getClass().getName(), e);
                    }
                    return;
                }
            }
        }
        throw new IllegalArgumentException("No property " + property + "=\"" + value + "\" in " + component.getClass().getName());
    }

    /** The value as an argument of the type, or null when it cannot be one. */
    private static Object convert(Class<?> type, String value) {
        try {
            if (type == String.class) {
                return value;
            } else if (type == boolean.class) {
                return value.equals("true") ? Boolean.TRUE : value.equals("false") ? Boolean.FALSE : null;
            } else if (type == float.class) {
                return Float.valueOf(value);
            } else if (type == double.class) {
                return Double.valueOf(value);
            } else if (type == Dimension.class) {
                int[] size = numbers(value, 0);
                return new Dimension(size[0], size[1]);
            }
        } catch (RuntimeException e) {
            // not a value of this type; another setter of the same name may take it
        }
        return null;
    }
}
