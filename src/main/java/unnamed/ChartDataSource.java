package unnamed;

/** A view that holds chart data. */
public interface ChartDataSource {
}
