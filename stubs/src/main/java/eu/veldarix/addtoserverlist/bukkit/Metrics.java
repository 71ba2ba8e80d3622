// bStats Metrics stand-in: builds the plug-in data from its charts and sends nothing.
package eu.veldarix.addtoserverlist.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.bukkit.plugin.java.JavaPlugin;
import org.json.simple.JSONObject;

public class Metrics {
    private final JavaPlugin plugin;
    private final List<SimplePie> charts = new ArrayList<>();

    public Metrics(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    public void addCustomChart(SimplePie chart) {
        charts.add(chart);
    }

    @SuppressWarnings("unchecked")
    public JSONObject getPluginData() {
        JSONObject customCharts = new JSONObject();
        for (SimplePie chart : charts) {
            try {
                // Each value sits directly under its chart id here; bStats instead puts every
                // chart in an array as its own object.
                customCharts.put(chart.chartId, chart.callable.call());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        JSONObject pluginData = new JSONObject();
        pluginData.put("pluginName", plugin.getDescription().getName());
        pluginData.put("customCharts", customCharts);
        return pluginData;
    }

    public static class SimplePie {
        private final String chartId;
        private final Callable<String> callable;

        public SimplePie(String chartId, Callable<String> callable) {
            this.chartId = chartId;
            this.callable = callable;
        }
    }
}
