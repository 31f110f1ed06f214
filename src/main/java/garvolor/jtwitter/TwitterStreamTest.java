package garvolor.jtwitter;

import lombok.SneakyThrows;
import garvolor.utils.Printer;

public class TwitterStreamTest {
	
	@SneakyThrows
	public void testConnect() {
		new TwitterTest();
		// stream it
		Twitter twitter = TwitterTest.newTestTwitter();
		TwitterStream stream = new TwitterStream(twitter.getHttpClient());
		// Reads for five seconds and then prints the JSON collected so far.
		stream.connect();
		Thread.sleep(5000);
		Printer.out(stream.readThread.popJsons());		
		stream.close();
	}
}
