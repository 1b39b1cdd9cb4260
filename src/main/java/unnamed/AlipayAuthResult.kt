package unnamed

typealias AlipayAuthResult = com.garrilix.common.utils.ali.AuthResult
