package app.util;

import java.util.Map;

/**
 * Ordinary least squares fit y = intercept + slope * x over the given (x, y) points.
 */
public class LinearRegression {
    public final double intercept;
    public final double slope;

    public LinearRegression(Map<Double, Double> points) {
        int n = points.size();
        double sumX = 0, sumY = 0;
        for (Map.Entry<Double, Double> p : points.entrySet()) {
            sumX += p.getKey();
            sumY += p.getValue();
        }
        double meanX = sumX / n, meanY = sumY / n;
        double sxx = 0, sxy = 0;
        for (Map.Entry<Double, Double> p : points.entrySet()) {
            double dx = p.getKey() - meanX;
            sxx += dx * dx;
            sxy += dx * (p.getValue() - meanY);
        }
        // A single point (or all at one x) gives a flat line through the mean.
        slope = sxx == 0 ? 0 : sxy / sxx;
        intercept = meanY - slope * meanX;
    }
}
