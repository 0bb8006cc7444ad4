// Stand-in for MultiStatePage's MultiStateConfig (the library is not served): this app only creates
// the default configuration, so it carries no settings.
package com.zy.multistatepage

class MultiStateConfig
