// Stand-in for the OM SDK service script, which the registry does not serve: it defines nothing,
// so ad markup with it injected renders as it would without measurement.
