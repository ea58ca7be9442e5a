package com.melvivel.d2d.container.runtime.impl;

class JdbcExchangeClosure {

}
