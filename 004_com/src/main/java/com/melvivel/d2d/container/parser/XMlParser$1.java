package com.melvivel.d2d.container.parser;

class XMlParser$1 {}
