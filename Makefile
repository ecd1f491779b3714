JDK := $(dir $(shell readlink -f $$(which javac)))..

all: stubs/libtaltalin.so
	javac -d target/classes src/main/java/taltalin/*.java
	LD_LIBRARY_PATH=stubs java -ea -cp target/classes src/test/java/taltalin/ANPREngineTest.java

stubs/libtaltalin.so: stubs/anpr.cpp
	g++ -shared -fPIC -o $@ $< -I$(JDK)/include -I$(JDK)/include/linux $$(pkg-config --cflags --libs tesseract lept)
