// Stand-in for the Facebook SDK 3 GraphObject: the properties of a Graph API answer.
package com.facebook.model;

import java.util.HashMap;
import java.util.Map;

/**
 * In the SDK GraphObject is an interface; here it is a class.
 */
public class GraphObject {
    private final Map<String, Object> properties;

    public GraphObject(Map<String, Object> properties) {
        this.properties = new HashMap<String, Object>(properties);
    }

    public Object getProperty(String name) {
        return properties.get(name);
    }

    @Override
    public String toString() {
        return "GraphObject" + properties;
    }
}
