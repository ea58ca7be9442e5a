package com.melvivel.d2d.csvmeta;

class FieldClassLookup {
  static Class fieldClass;

  static Class classForName(String paramString) {
    try {
      return Class.forName(paramString);
    } catch (ClassNotFoundException localClassNotFoundException) {
      throw (NoClassDefFoundError) new NoClassDefFoundError()
          .initCause(localClassNotFoundException);
    }
  }
}
